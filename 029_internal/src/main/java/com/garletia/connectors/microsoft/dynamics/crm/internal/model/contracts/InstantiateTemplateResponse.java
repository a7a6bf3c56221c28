package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstantiateTemplateResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstantiateTemplateResponse", propOrder = {
    "entityCollection"
})
public class InstantiateTemplateResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so serialized responses stay compatible when fields
    // change.
    private final static long serialVersionUID = 1L;
    // EntityCollection is nillable, so a reply holding xsi:nil leaves entityCollection null; check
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
