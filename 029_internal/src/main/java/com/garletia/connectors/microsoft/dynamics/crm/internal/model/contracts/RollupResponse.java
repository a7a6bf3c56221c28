package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RollupResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RollupResponse", propOrder = {
    "entityCollection"
})
public class RollupResponse
    extends OrganizationResponse
    implements Serializable
{

    // Version 1 must change if the serialized fields of this class or OrganizationResponse change.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil EntityCollection in the reply becomes null here and must be checked
    // before iterating.
    @XmlElement(name = "EntityCollection", nillable = true)
    protected EntityCollection entityCollection;

    /**
     * Gets the value of the entityCollection property.
     * 
     * @return
     *     possible object is
     *     {@link EntityCollection }
     *     
     */
    public EntityCollection getEntityCollection() {
        // Null when the service returned a nil or missing EntityCollection.
        return entityCollection;
    }

    /**
     * Sets the value of the entityCollection property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityCollection }
     *     
     */
    public void setEntityCollection(EntityCollection value) {
        this.entityCollection = value;
    }

}
