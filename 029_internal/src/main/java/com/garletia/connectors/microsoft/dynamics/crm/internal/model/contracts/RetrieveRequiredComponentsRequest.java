package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder puts componentType before objectId, and JAXB writes the elements in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRequiredComponentsRequest", propOrder = {
        "componentType",
        "objectId"
})
public class RetrieveRequiredComponentsRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A null component type is left out of the XML, because this element is not nillable.
    @XmlElement(name = "ComponentType")
    protected Integer componentType;
    // Guid is this package's own serialization type, and a null objectId is left out of the XML
    // rather than written as nil.
    @XmlElement(name = "ObjectId")
    protected Guid objectId;

    /**
     * Gets the value of the componentType property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getComponentType() {
        return componentType;
    }

    /**
     * Sets the value of the componentType property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setComponentType(Integer value) {
        this.componentType = value;
    }

    /**
     * Gets the value of the objectId property.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setObjectId(Guid value) {
        this.objectId = value;
    }

}
