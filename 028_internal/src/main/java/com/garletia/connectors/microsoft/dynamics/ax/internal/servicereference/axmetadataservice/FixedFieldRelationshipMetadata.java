package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both values are boxed, so a missing FieldId or Value element reads as null; unboxing without a
 * check throws.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FixedFieldRelationshipMetadata", propOrder = {
    "fieldId",
    "value"
})
public class FixedFieldRelationshipMetadata
    extends MetadataBase
    implements Serializable
{

    // The serialized form is versioned by hand, so changing a field's type needs this value
    // raised.
    private final static long serialVersionUID = 1L;
    // Not nillable: a null field is left out of the output entirely.
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    @XmlElement(name = "Value")
    protected Integer value;

    /**
     * Gets the value of the fieldId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFieldId() {
        return fieldId;
    }

    /**
     * Sets the value of the fieldId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFieldId(Integer value) {
        this.fieldId = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setValue(Integer value) {
        this.value = value;
    }

}
