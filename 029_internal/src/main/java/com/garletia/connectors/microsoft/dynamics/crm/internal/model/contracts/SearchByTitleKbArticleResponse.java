package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchByTitleKbArticleResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchByTitleKbArticleResponse", propOrder = {
    "entityCollection"
})
public class SearchByTitleKbArticleResponse
    extends OrganizationResponse
    implements Serializable
{

    // Version 1 must change if the serialized fields here or in OrganizationResponse change.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil EntityCollection in the reply becomes null. Check for null before
    // iterating.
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
        // Null when the service sent a nil or missing collection.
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
