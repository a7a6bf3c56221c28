/*
 * Describes one attribute of an entity: its type code, display label, owning entity, names, and
 * flags for primary id, primary name, create, read and update. It extends MetadataBase, so the
 * base's HasChanged, IntroducedVersion and MetadataId elements come before the ones declared here.
 * LookupAttributeMetadata and StringAttributeMetadata add type-specific fields on top of it. Every
 * field is a nullable wrapper or reference, so an absent or nil element reads back as null.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Label;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeMetadata", propOrder = {"attributeOf", "attributeType", "displayName", "entityLogicalName", "isPrimaryId", "isPrimaryName", "isValidForCreate", "isValidForRead", "isValidForUpdate", "logicalName", "schemaName"})
@XmlSeeAlso({LookupAttributeMetadata.class, StringAttributeMetadata.class})
public class AttributeMetadata extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AttributeOf", nillable = true)
  protected String attributeOf;
  // Typed by the AttributeTypeCode enum, so the element text must match one of its declared values
  // to map to a constant.
  @XmlElement(name = "AttributeType", nillable = true)
  protected AttributeTypeCode attributeType;
  @XmlElement(name = "DisplayName", nillable = true)
  protected Label displayName;
  @XmlElement(name = "EntityLogicalName", nillable = true)
  protected String entityLogicalName;
  // The Boolean flags here and below use the wrapper type, so each has three states: true, false,
  // and null for an element that is absent or nil. Callers must null-check before unboxing.
  @XmlElement(name = "IsPrimaryId", nillable = true)
  protected Boolean isPrimaryId;
  @XmlElement(name = "IsPrimaryName", nillable = true)
  protected Boolean isPrimaryName;
  @XmlElement(name = "IsValidForCreate", nillable = true)
  protected Boolean isValidForCreate;
  @XmlElement(name = "IsValidForRead", nillable = true)
  protected Boolean isValidForRead;
  @XmlElement(name = "IsValidForUpdate", nillable = true)
  protected Boolean isValidForUpdate;
  @XmlElement(name = "LogicalName", nillable = true)
  protected String logicalName;
  @XmlElement(name = "SchemaName", nillable = true)
  protected String schemaName;

  public String getAttributeOf() {
    return attributeOf;
  }

  public void setAttributeOf(String value) {
    this.attributeOf = value;
  }

  public AttributeTypeCode getAttributeType() {
    return attributeType;
  }

  public void setAttributeType(AttributeTypeCode value) {
    this.attributeType = value;
  }

  public Label getDisplayName() {
    return displayName;
  }

  public void setDisplayName(Label value) {
    this.displayName = value;
  }

  public String getEntityLogicalName() {
    return entityLogicalName;
  }

  public void setEntityLogicalName(String value) {
    this.entityLogicalName = value;
  }

  public Boolean getIsPrimaryId() {
    return isPrimaryId;
  }

  public void setIsPrimaryId(Boolean value) {
    this.isPrimaryId = value;
  }

  public Boolean getIsPrimaryName() {
    return isPrimaryName;
  }

  public void setIsPrimaryName(Boolean value) {
    this.isPrimaryName = value;
  }

  public Boolean getIsValidForCreate() {
    return isValidForCreate;
  }

  public void setIsValidForCreate(Boolean value) {
    this.isValidForCreate = value;
  }

  public Boolean getIsValidForRead() {
    return isValidForRead;
  }

  public void setIsValidForRead(Boolean value) {
    this.isValidForRead = value;
  }

  public Boolean getIsValidForUpdate() {
    return isValidForUpdate;
  }

  public void setIsValidForUpdate(Boolean value) {
    this.isValidForUpdate = value;
  }

  public String getLogicalName() {
    return logicalName;
  }

  public void setLogicalName(String value) {
    this.logicalName = value;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String value) {
    this.schemaName = value;
  }
}
