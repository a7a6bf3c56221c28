package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-element response, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllTimeZonesWithDisplayNameResponse", propOrder = {
    "entityCollection"
})
public class GetAllTimeZonesWithDisplayNameResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this stable so serialized instances stay readable.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil collection unmarshals to null rather than to an empty collection. Check
    // for null before iterating.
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
