package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CanManyToManyRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CanManyToManyRequest", propOrder = {"entityName"})
public class CanManyToManyRequest extends OrganizationRequest implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // nillable, so a null entity name is sent as an explicit nil element.
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;

    /**
     * Gets the value of the entityName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEntityName() {
        // May return null; no default is applied.
        return entityName;
    }

    /**
     * Sets the value of the entityName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

}
