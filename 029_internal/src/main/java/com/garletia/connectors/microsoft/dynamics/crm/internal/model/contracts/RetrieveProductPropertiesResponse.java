package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class through its fields rather than its getters, so renaming the field changes
 * nothing on the wire, but the propOrder entry must name the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProductPropertiesResponse", propOrder = {
        "entityCollection"
})
public class RetrieveProductPropertiesResponse
        extends OrganizationResponse
        implements Serializable {

    // The serialVersionUID is fixed at 1, so Java serialization accepts older instances even after
    // fields are added or removed.
    private final static long serialVersionUID = 1L;
    // With nillable set, a null collection is written as an element marked nil rather than left
    // out, and an incoming nil element reads back as null.
    @XmlElement(name = "EntityCollection", nillable = true)
    protected EntityCollection entityCollection;

    /**
     * Gets the value of the entityCollection property.
     *
     * @return possible object is
     * {@link EntityCollection }
     */
    public EntityCollection getEntityCollection() {
        return entityCollection;
    }

    /**
     * Sets the value of the entityCollection property.
     *
     * @param value allowed object is
     *              {@link EntityCollection }
     */
    public void setEntityCollection(EntityCollection value) {
        this.entityCollection = value;
    }

}
