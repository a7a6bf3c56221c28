package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtMetadata", propOrder = { "alignment", "arrayElements", "baseType", "configurationKeyId",
    "dataTypeName", "dimensions", "direction", "displayHeight", "displayLength", "extendedDataTypeRelation",
    "helpTextId", "id", "isEmailEdt", "isUrlEdt", "labelId", "lookupTable", "name", "parentExtendedDataType",
    "tableReferences" })
@XmlSeeAlso({ EdtDateMetadata.class, EdtNumberMetadata.class, EdtStringMetadata.class, EdtTimeMetadata.class,
    EdtDateTimeMetadata.class, EdtEnumMetadata.class })
public class EdtMetadata extends MetadataBase implements Serializable {

  // Subclasses declare their own version, so changing this one alone affects only the base part of
  // their serialized form.
  private static final long serialVersionUID = 1L;

  // Field access means JAXB reads these fields, not the getters, and propOrder fixes their element
  // order on output; a new field must be added to propOrder as well or binding fails.
  @XmlElement(name = "Alignment")
  protected Alignment alignment;
  // Nillable elements map explicit nil and absence both to null.
  @XmlElement(name = "ArrayElements", nillable = true)
  protected ArrayOfEdtArrayElement arrayElements;
  @XmlElement(name = "BaseType")
  protected Types baseType;
  // Numeric and flag fields are boxed so an omitted element reads as null, not 0 or false.
  @XmlElement(name = "ConfigurationKeyId")
  protected Integer configurationKeyId;
  @XmlElement(name = "DataTypeName", nillable = true)
  protected String dataTypeName;
  @XmlElement(name = "Dimensions")
  protected Integer dimensions;
  @XmlElement(name = "Direction")
  protected Direction direction;
  @XmlElement(name = "DisplayHeight")
  protected Integer displayHeight;
  @XmlElement(name = "DisplayLength")
  protected Integer displayLength;
  @XmlElement(name = "ExtendedDataTypeRelation", nillable = true)
  protected EdtRelationshipMetadata extendedDataTypeRelation;
  @XmlElement(name = "HelpTextId", nillable = true)
  protected String helpTextId;
  // Null when absent, so do not unbox without a check.
  @XmlElement(name = "Id")
  protected Integer id;
  // Boolean getters use the is prefix on the property name, giving isIsEmailEdt; JAXB binds
  // through the field, so renaming the getter does not change the XML.
  @XmlElement(name = "IsEmailEdt")
  protected Boolean isEmailEdt;
  @XmlElement(name = "IsUrlEdt")
  protected Boolean isUrlEdt;
  @XmlElement(name = "LabelId", nillable = true)
  protected String labelId;
  @XmlElement(name = "LookupTable", nillable = true)
  protected String lookupTable;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "ParentExtendedDataType")
  protected Integer parentExtendedDataType;
  @XmlElement(name = "TableReferences", nillable = true)
  protected EdtTableReferencesMetadata tableReferences;

  /**
   * Gets the value of the alignment property.
   * 
   * @return possible object is {@link Alignment }
   * 
   */
  public Alignment getAlignment() {
    return alignment;
  }

  /**
   * Sets the value of the alignment property.
   * 
   * @param value allowed object is {@link Alignment }
   * 
   */
  public void setAlignment(Alignment value) {
    this.alignment = value;
  }

  /**
   * Gets the value of the arrayElements property.
   * 
   * @return possible object is {@link ArrayOfEdtArrayElement }
   * 
   */
  public ArrayOfEdtArrayElement getArrayElements() {
    return arrayElements;
  }

  /**
   * Sets the value of the arrayElements property.
   * 
   * @param value allowed object is {@link ArrayOfEdtArrayElement }
   * 
   */
  public void setArrayElements(ArrayOfEdtArrayElement value) {
    this.arrayElements = value;
  }

  /**
   * Gets the value of the baseType property.
   * 
   * @return possible object is {@link Types }
   * 
   */
  public Types getBaseType() {
    return baseType;
  }

  /**
   * Sets the value of the baseType property.
   * 
   * @param value allowed object is {@link Types }
   * 
   */
  public void setBaseType(Types value) {
    this.baseType = value;
  }

  /**
   * Gets the value of the configurationKeyId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getConfigurationKeyId() {
    return configurationKeyId;
  }

  /**
   * Sets the value of the configurationKeyId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setConfigurationKeyId(Integer value) {
    this.configurationKeyId = value;
  }

  /**
   * Gets the value of the dataTypeName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDataTypeName() {
    return dataTypeName;
  }

  /**
   * Sets the value of the dataTypeName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDataTypeName(String value) {
    this.dataTypeName = value;
  }

  /**
   * Gets the value of the dimensions property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getDimensions() {
    return dimensions;
  }

  /**
   * Sets the value of the dimensions property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setDimensions(Integer value) {
    this.dimensions = value;
  }

  /**
   * Gets the value of the direction property.
   * 
   * @return possible object is {@link Direction }
   * 
   */
  public Direction getDirection() {
    return direction;
  }

  /**
   * Sets the value of the direction property.
   * 
   * @param value allowed object is {@link Direction }
   * 
   */
  public void setDirection(Direction value) {
    this.direction = value;
  }

  /**
   * Gets the value of the displayHeight property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getDisplayHeight() {
    return displayHeight;
  }

  /**
   * Sets the value of the displayHeight property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setDisplayHeight(Integer value) {
    this.displayHeight = value;
  }

  /**
   * Gets the value of the displayLength property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getDisplayLength() {
    return displayLength;
  }

  /**
   * Sets the value of the displayLength property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setDisplayLength(Integer value) {
    this.displayLength = value;
  }

  /**
   * Gets the value of the extendedDataTypeRelation property.
   * 
   * @return possible object is {@link EdtRelationshipMetadata }
   * 
   */
  public EdtRelationshipMetadata getExtendedDataTypeRelation() {
    return extendedDataTypeRelation;
  }

  /**
   * Sets the value of the extendedDataTypeRelation property.
   * 
   * @param value allowed object is {@link EdtRelationshipMetadata }
   * 
   */
  public void setExtendedDataTypeRelation(EdtRelationshipMetadata value) {
    this.extendedDataTypeRelation = value;
  }

  /**
   * Gets the value of the helpTextId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getHelpTextId() {
    return helpTextId;
  }

  /**
   * Sets the value of the helpTextId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setHelpTextId(String value) {
    this.helpTextId = value;
  }

  /**
   * Gets the value of the id property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setId(Integer value) {
    this.id = value;
  }

  /**
   * Gets the value of the isEmailEdt property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsEmailEdt() {
    // Returns null, not false, if the element was absent.
    return isEmailEdt;
  }

  /**
   * Sets the value of the isEmailEdt property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsEmailEdt(Boolean value) {
    this.isEmailEdt = value;
  }

  /**
   * Gets the value of the isUrlEdt property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsUrlEdt() {
    return isUrlEdt;
  }

  /**
   * Sets the value of the isUrlEdt property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsUrlEdt(Boolean value) {
    this.isUrlEdt = value;
  }

  /**
   * Gets the value of the labelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLabelId() {
    return labelId;
  }

  /**
   * Sets the value of the labelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setLabelId(String value) {
    this.labelId = value;
  }

  /**
   * Gets the value of the lookupTable property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLookupTable() {
    return lookupTable;
  }

  /**
   * Sets the value of the lookupTable property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setLookupTable(String value) {
    this.lookupTable = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the parentExtendedDataType property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getParentExtendedDataType() {
    return parentExtendedDataType;
  }

  /**
   * Sets the value of the parentExtendedDataType property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setParentExtendedDataType(Integer value) {
    this.parentExtendedDataType = value;
  }

  /**
   * Gets the value of the tableReferences property.
   * 
   * @return possible object is {@link EdtTableReferencesMetadata }
   * 
   */
  public EdtTableReferencesMetadata getTableReferences() {
    // May be null when the element was nil or missing.
    return tableReferences;
  }

  /**
   * Sets the value of the tableReferences property.
   * 
   * @param value allowed object is {@link EdtTableReferencesMetadata }
   * 
   */
  public void setTableReferences(EdtTableReferencesMetadata value) {
    this.tableReferences = value;
  }

}
