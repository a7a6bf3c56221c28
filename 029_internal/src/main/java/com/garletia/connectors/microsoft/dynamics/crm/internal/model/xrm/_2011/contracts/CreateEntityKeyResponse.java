package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This carries only the id of the key the service created. The id is a Guid, not a String.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateEntityKeyResponse", propOrder = {"entityKeyId"})
public class CreateEntityKeyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This element is not nillable, so a null id is left out of the XML instead of being written
    // as nil.
    @XmlElement(name = "EntityKeyId")
    protected Guid entityKeyId;

    /**
     * Gets the value of the entityKeyId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getEntityKeyId() {
        return entityKeyId;
    }

    /**
     * Sets the value of the entityKeyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setEntityKeyId(Guid value) {
        this.entityKeyId = value;
    }

}
