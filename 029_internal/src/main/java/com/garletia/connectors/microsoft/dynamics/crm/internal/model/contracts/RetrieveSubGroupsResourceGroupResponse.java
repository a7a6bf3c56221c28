package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This response carries one EntityCollection, like the other Retrieve responses in this package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSubGroupsResourceGroupResponse", propOrder = {
        "entityCollection"
})
public class RetrieveSubGroupsResourceGroupResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil element gives a null field here, so callers must check for null before reading it.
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
