/*
 * Carries the two inputs of a component customizability check, a component identifier and an
 * integer component type, as a JAXB-bound request body. JAXB reads and writes the fields directly
 * and emits ComponentId before ComponentType.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB ignores the getters and setters, so logic added to them never runs
 * during marshalling. Neither element is nillable, so a null field is left out of the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsComponentCustomizableRequest", propOrder = {
    "componentId",
    "componentType"
})
public class IsComponentCustomizableRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ComponentId")
    protected Guid componentId;
    @XmlElement(name = "ComponentType")
    protected Integer componentType;

    public Guid getComponentId() {
        return componentId;
    }

    public void setComponentId(Guid value) {
        this.componentId = value;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public void setComponentType(Integer value) {
        this.componentType = value;
    }

}
