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
@XmlType(name = "GetDefaultPriceLevelResponse", propOrder = {
    "priceLevels"
})
public class GetDefaultPriceLevelResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this stable so serialized instances stay readable.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil PriceLevels element unmarshals to null, not to an empty collection.
    @XmlElement(name = "PriceLevels", nillable = true)
    protected EntityCollection priceLevels;

    /**
     * Gets the value of the priceLevels property.
     * 
     * @return
     *     possible object is
     *     {@link EntityCollection }
     *     
     */
    public EntityCollection getPriceLevels() {
        return priceLevels;
    }

    /**
     * Sets the value of the priceLevels property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityCollection }
     *     
     */
    public void setPriceLevels(EntityCollection value) {
        this.priceLevels = value;
    }

}
