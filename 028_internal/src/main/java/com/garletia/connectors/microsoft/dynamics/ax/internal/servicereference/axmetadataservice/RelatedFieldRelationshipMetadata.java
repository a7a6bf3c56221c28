package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All four elements are optional, and the three ids are boxed, so null means absent and needs a
 * check before unboxing. The order FieldId, RelatedFieldId, RelatedTableId, RelationshipSubType is
 * fixed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedFieldRelationshipMetadata", propOrder = {"fieldId", "relatedFieldId", "relatedTableId", "relationshipSubType"})
public class RelatedFieldRelationshipMetadata extends MetadataBase implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    @XmlElement(name = "RelatedFieldId")
    protected Integer relatedFieldId;
    @XmlElement(name = "RelatedTableId")
    protected Integer relatedTableId;
    // A null subtype is omitted from the output rather than written as nil.
    @XmlElement(name = "RelationshipSubType")
    protected RelationshipSubType relationshipSubType;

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
     * Gets the value of the relationshipSubType property.
     * 
     * @return
     *     possible object is
     *     {@link RelationshipSubType }
     *     
     */
    public RelationshipSubType getRelationshipSubType() {
        return relationshipSubType;
    }

    /**
     * Sets the value of the relationshipSubType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelationshipSubType }
     *     
     */
    public void setRelationshipSubType(RelationshipSubType value) {
        this.relationshipSubType = value;
    }

}
