package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableRelationshipMetadata complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableRelationshipMetadata", propOrder = {
    "cardinality",
    "fixedFieldRelationships",
    "name",
    "relatedFieldRelationships",
    "relatedFixedFieldRelationships",
    "relatedTableCardinality",
    "relatedTableId",
    "relatedTableRole",
    "relationshipType",
    "role",
    "validate"
})
public class TableRelationshipMetadata
    extends MetadataBase
    implements Serializable {

  // Version 1 of the serialized form; changing a field's type or name without bumping this breaks
  // reading objects serialized by older builds.
  private static final long serialVersionUID = 1L;
  // Field access means JAXB binds these fields directly, so the element names here, not the getter
  // names, decide the XML; the propOrder above fixes the order they are written in.
  @XmlElement(name = "Cardinality")
  protected Cardinality cardinality;
  // Nillable elements may arrive as xsi:nil, which unmarshals to null just as an absent element
  // does, so callers cannot tell the two apart from this field.
  @XmlElement(name = "FixedFieldRelationships", nillable = true)
  protected ArrayOfFixedFieldRelationshipMetadata fixedFieldRelationships;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "RelatedFieldRelationships", nillable = true)
  protected ArrayOfRelatedFieldRelationshipMetadata relatedFieldRelationships;
  @XmlElement(name = "RelatedFixedFieldRelationships", nillable = true)
  protected ArrayOfRelatedFixedFieldRelationshipMetadata relatedFixedFieldRelationships;
  // Not nillable, but still a wrapper object: an absent element leaves this null, so callers must
  // null-check before reading it.
  @XmlElement(name = "RelatedTableCardinality")
  protected RelatedTableCardinality relatedTableCardinality;
  // A boxed Integer, so null means the element was absent; unboxing without a check throws
  // NullPointerException.
  @XmlElement(name = "RelatedTableId")
  protected Integer relatedTableId;
  @XmlElement(name = "RelatedTableRole", nillable = true)
  protected String relatedTableRole;
  @XmlElement(name = "RelationshipType")
  protected RelationshipType relationshipType;
  @XmlElement(name = "Role", nillable = true)
  protected String role;
  // A Boolean, not a boolean, so the getter below is named isValidate yet may return null when the
  // element is absent.
  @XmlElement(name = "Validate")
  protected Boolean validate;

  /**
   * Gets the value of the cardinality property.
   *
   * @return possible object is {@link Cardinality }
   */
  public Cardinality getCardinality() {
    return cardinality;
  }

  /**
   * Sets the value of the cardinality property.
   *
   * @param value allowed object is {@link Cardinality }
   */
  public void setCardinality(Cardinality value) {
    this.cardinality = value;
  }

  /**
   * Gets the value of the fixedFieldRelationships property.
   *
   * @return possible object is {@link ArrayOfFixedFieldRelationshipMetadata }
   */
  public ArrayOfFixedFieldRelationshipMetadata getFixedFieldRelationships() {
    return fixedFieldRelationships;
  }

  /**
   * Sets the value of the fixedFieldRelationships property.
   *
   * @param value allowed object is {@link ArrayOfFixedFieldRelationshipMetadata }
   */
  public void setFixedFieldRelationships(ArrayOfFixedFieldRelationshipMetadata value) {
    this.fixedFieldRelationships = value;
  }

  /**
   * Gets the value of the name property.
   *
   * @return possible object is {@link String }
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value allowed object is {@link String }
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the relatedFieldRelationships property.
   *
   * @return possible object is {@link ArrayOfRelatedFieldRelationshipMetadata }
   */
  public ArrayOfRelatedFieldRelationshipMetadata getRelatedFieldRelationships() {
    return relatedFieldRelationships;
  }

  /**
   * Sets the value of the relatedFieldRelationships property.
   *
   * @param value allowed object is {@link ArrayOfRelatedFieldRelationshipMetadata }
   */
  public void setRelatedFieldRelationships(ArrayOfRelatedFieldRelationshipMetadata value) {
    this.relatedFieldRelationships = value;
  }

  /**
   * Gets the value of the relatedFixedFieldRelationships property.
   *
   * @return possible object is {@link ArrayOfRelatedFixedFieldRelationshipMetadata }
   */
  public ArrayOfRelatedFixedFieldRelationshipMetadata getRelatedFixedFieldRelationships() {
    return relatedFixedFieldRelationships;
  }

  /**
   * Sets the value of the relatedFixedFieldRelationships property.
   *
   * @param value allowed object is {@link ArrayOfRelatedFixedFieldRelationshipMetadata }
   */
  public void setRelatedFixedFieldRelationships(ArrayOfRelatedFixedFieldRelationshipMetadata value) {
    this.relatedFixedFieldRelationships = value;
  }

  /**
   * Gets the value of the relatedTableCardinality property.
   *
   * @return possible object is {@link RelatedTableCardinality }
   */
  public RelatedTableCardinality getRelatedTableCardinality() {
    return relatedTableCardinality;
  }

  /**
   * Sets the value of the relatedTableCardinality property.
   *
   * @param value allowed object is {@link RelatedTableCardinality }
   */
  public void setRelatedTableCardinality(RelatedTableCardinality value) {
    this.relatedTableCardinality = value;
  }

  /**
   * Gets the value of the relatedTableId property.
   *
   * @return possible object is {@link Integer }
   */
  public Integer getRelatedTableId() {
    return relatedTableId;
  }

  /**
   * Sets the value of the relatedTableId property.
   *
   * @param value allowed object is {@link Integer }
   */
  public void setRelatedTableId(Integer value) {
    this.relatedTableId = value;
  }

  /**
   * Gets the value of the relatedTableRole property.
   *
   * @return possible object is {@link String }
   */
  public String getRelatedTableRole() {
    return relatedTableRole;
  }

  /**
   * Sets the value of the relatedTableRole property.
   *
   * @param value allowed object is {@link String }
   */
  public void setRelatedTableRole(String value) {
    this.relatedTableRole = value;
  }

  /**
   * Gets the value of the relationshipType property.
   *
   * @return possible object is {@link RelationshipType }
   */
  public RelationshipType getRelationshipType() {
    return relationshipType;
  }

  /**
   * Sets the value of the relationshipType property.
   *
   * @param value allowed object is {@link RelationshipType }
   */
  public void setRelationshipType(RelationshipType value) {
    this.relationshipType = value;
  }

  /**
   * Gets the value of the role property.
   *
   * @return possible object is {@link String }
   */
  public String getRole() {
    return role;
  }

  /**
   * Sets the value of the role property.
   *
   * @param value allowed object is {@link String }
   */
  public void setRole(String value) {
    this.role = value;
  }

  /**
   * Gets the value of the validate property.
   *
   * @return possible object is {@link Boolean }
   */
  public Boolean isValidate() {
    return validate;
  }

  /**
   * Sets the value of the validate property.
   *
   * @param value allowed object is {@link Boolean }
   */
  public void setValidate(Boolean value) {
    this.validate = value;
  }

}
