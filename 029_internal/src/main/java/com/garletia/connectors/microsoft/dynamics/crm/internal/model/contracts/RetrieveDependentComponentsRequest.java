package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request that names one component by type and id. propOrder fixes the element order as
 * ComponentType and then ObjectId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDependentComponentsRequest", propOrder = {
        "componentType",
        "objectId"
})
public class RetrieveDependentComponentsRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is an Integer rather than an int, so it may be null. A null value leaves the element
    // out of the XML.
    @XmlElement(name = "ComponentType")
    protected Integer componentType;
    // This element is not nillable, so a null id omits the element instead of writing nil.
    @XmlElement(name = "ObjectId")
    protected Guid objectId;

    /**
     * Obtiene el valor de la propiedad componentType.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getComponentType() {
        return componentType;
    }

    /**
     * Define el valor de la propiedad componentType.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setComponentType(Integer value) {
        this.componentType = value;
    }

    /**
     * Obtiene el valor de la propiedad objectId.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getObjectId() {
        return objectId;
    }

    /**
     * Define el valor de la propiedad objectId.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setObjectId(Guid value) {
        this.objectId = value;
    }

}
