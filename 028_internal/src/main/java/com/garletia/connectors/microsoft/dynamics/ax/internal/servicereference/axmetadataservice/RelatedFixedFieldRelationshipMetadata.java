package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order RelatedFieldId, RelatedTableId, Value. Value is an Integer here,
 * unlike the string Value in the range metadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedFixedFieldRelationshipMetadata", propOrder = {"relatedFieldId", "relatedTableId", "value"})
public class RelatedFixedFieldRelationshipMetadata extends MetadataBase implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "RelatedFieldId")
    protected Integer relatedFieldId;
    @XmlElement(name = "RelatedTableId")
    protected Integer relatedTableId;
    // Value is not nillable, so a null value is left out of the output.
    @XmlElement(name = "Value")
    protected Integer value;

    /**
     * Gets the value of the relatedFieldId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRelatedFieldId() {
        return relatedFieldId;
    }

    /**
     * Sets the value of the relatedFieldId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRelatedFieldId(Integer value) {
        this.relatedFieldId = value;
    }

    /**
     * Gets the value of the relatedTableId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRelatedTableId() {
        return relatedTableId;
    }

    /**
     * Sets the value of the relatedTableId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRelatedTableId(Integer value) {
        this.relatedTableId = value;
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
