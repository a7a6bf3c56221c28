package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the annotated fields directly and never calls these accessors, so
 * logic added to a getter or setter is skipped during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldMetadata", propOrder = {
    "alignment",
    "allowEdit",
    "dataTypeName",
    "displayHeight",
    "displayLength",
    "extendedDataTypeId",
    "fieldExtendedProperty",
    "fieldType",
    "helpTextId",
    "labelId",
    "lookupRelationship"
})
@XmlSeeAlso({
  // Lists the subclasses so the JAXB context knows them; without this, an xsi:type naming a
  // subtype would fall back to this base type and its extra fields would be lost.
  CalculatedFieldMetadata.class,
  DataFieldMetadata.class
})
public class FieldMetadata
    extends MetadataBase
    implements Serializable
{

    // Serialized form is versioned by hand; changing a field's type without raising this lets old
    // streams fail or load incorrectly.
    private final static long serialVersionUID = 1L;
    // Not nillable, so a null value is left out of the output rather than written as an xsi:nil
    // element.
    @XmlElement(name = "Alignment")
    protected Alignment alignment;
    // Boxed Boolean so an absent element reads as null, not false; callers must check for null
    // before unboxing.
    @XmlElement(name = "AllowEdit")
    protected Boolean allowEdit;
    // Nillable: a null here is written as an element marked xsi:nil rather than left out.
    @XmlElement(name = "DataTypeName", nillable = true)
    protected String dataTypeName;
    // Boxed so an absent element stays null instead of becoming 0.
    @XmlElement(name = "DisplayHeight")
    protected Integer displayHeight;
    @XmlElement(name = "DisplayLength")
    protected Integer displayLength;
    @XmlElement(name = "ExtendedDataTypeId")
    protected Integer extendedDataTypeId;
    // Nillable: null is sent as an explicit nil element.
    @XmlElement(name = "FieldExtendedProperty", nillable = true)
    protected FieldExtensionMetadata fieldExtendedProperty;
    // Enum type: text in the element that matches no constant is unmarshalled as null.
    @XmlElement(name = "FieldType")
    protected Types fieldType;
    @XmlElement(name = "HelpTextId", nillable = true)
    protected String helpTextId;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    // Nillable: null is written as an xsi:nil element, and the element is never simply left out.
    @XmlElement(name = "LookupRelationship", nillable = true)
    protected LookupRelationshipMetadata lookupRelationship;

    /**
     * Gets the value of the alignment property.
     * 
     * @return
     *     possible object is
     *     {@link Alignment }
     *     
     */
    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * Sets the value of the alignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link Alignment }
     *     
     */
    public void setAlignment(Alignment value) {
        this.alignment = value;
    }

    /**
     * Gets the value of the allowEdit property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowEdit() {
        return allowEdit;
    }

    /**
     * Sets the value of the allowEdit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowEdit(Boolean value) {
        this.allowEdit = value;
    }

    /**
     * Gets the value of the dataTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataTypeName() {
        return dataTypeName;
    }

    /**
     * Sets the value of the dataTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataTypeName(String value) {
        this.dataTypeName = value;
    }

    /**
     * Gets the value of the displayHeight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayHeight() {
        return displayHeight;
    }

    /**
     * Sets the value of the displayHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayHeight(Integer value) {
        this.displayHeight = value;
    }

    /**
     * Gets the value of the displayLength property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayLength() {
        return displayLength;
    }

    /**
     * Sets the value of the displayLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayLength(Integer value) {
        this.displayLength = value;
    }

    /**
     * Gets the value of the extendedDataTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExtendedDataTypeId() {
        return extendedDataTypeId;
    }

    /**
     * Sets the value of the extendedDataTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExtendedDataTypeId(Integer value) {
        this.extendedDataTypeId = value;
    }

    /**
     * Gets the value of the fieldExtendedProperty property.
     * 
     * @return
     *     possible object is
     *     {@link FieldExtensionMetadata }
     *     
     */
    public FieldExtensionMetadata getFieldExtendedProperty() {
        return fieldExtendedProperty;
    }

    /**
     * Sets the value of the fieldExtendedProperty property.
     * 
     * @param value
     *     allowed object is
     *     {@link FieldExtensionMetadata }
     *     
     */
    public void setFieldExtendedProperty(FieldExtensionMetadata value) {
        this.fieldExtendedProperty = value;
    }

    /**
     * Gets the value of the fieldType property.
     * 
     * @return
     *     possible object is
     *     {@link Types }
     *     
     */
    public Types getFieldType() {
        return fieldType;
    }

    /**
     * Sets the value of the fieldType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Types }
     *     
     */
    public void setFieldType(Types value) {
        this.fieldType = value;
    }

    /**
     * Gets the value of the helpTextId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelpTextId() {
        return helpTextId;
    }

    /**
     * Sets the value of the helpTextId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelpTextId(String value) {
        this.helpTextId = value;
    }

    /**
     * Gets the value of the labelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * Sets the value of the labelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelId(String value) {
        this.labelId = value;
    }

    /**
     * Gets the value of the lookupRelationship property.
     * 
     * @return
     *     possible object is
     *     {@link LookupRelationshipMetadata }
     *     
     */
    public LookupRelationshipMetadata getLookupRelationship() {
        return lookupRelationship;
    }

    /**
     * Sets the value of the lookupRelationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link LookupRelationshipMetadata }
     *     
     */
    public void setLookupRelationship(LookupRelationshipMetadata value) {
        this.lookupRelationship = value;
    }

}
