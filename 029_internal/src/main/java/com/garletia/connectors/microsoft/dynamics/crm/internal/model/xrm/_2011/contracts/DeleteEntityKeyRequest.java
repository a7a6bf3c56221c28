package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The key is identified by its entity's logical name and the key's own name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntityKeyRequest", propOrder = {"entityLogicalName", "name"})
public class DeleteEntityKeyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "EntityLogicalName", nillable = true)
    protected String entityLogicalName;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the entityLogicalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityLogicalName() {
        return entityLogicalName;
    }

    /**
     * Sets the value of the entityLogicalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityLogicalName(String value) {
        this.entityLogicalName = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
