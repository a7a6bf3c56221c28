package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CreateAttributeResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateAttributeResponse", propOrder = {"attributeId"})
public class CreateAttributeResponse extends OrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Not nillable, so a null id is left out of the XML.
    @XmlElement(name = "AttributeId")
    protected Guid attributeId;

    /**
     * Gets the value of the attributeId property.
     * 
     * @return possible object is {@link Guid }
     * 
     */
    public Guid getAttributeId() {
        // May be null when the response had no AttributeId element.
        return attributeId;
    }

    /**
     * Sets the value of the attributeId property.
     * 
     * @param value
     *     allowed object is {@link Guid }
     * 
     */
    public void setAttributeId(Guid value) {
        this.attributeId = value;
    }

}
