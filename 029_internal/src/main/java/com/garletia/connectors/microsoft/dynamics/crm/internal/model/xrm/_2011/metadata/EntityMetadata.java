/*
 * Describes one entity: its attribute list, display label, intersect flag, names, numeric type
 * code, and the names of its primary id and primary name attributes. It extends MetadataBase, so
 * the base's three elements are written before these eight. The attributes are nested as an
 * ArrayOfAttributeMetadata wrapper, whose items may unmarshal as AttributeMetadata subclasses. All
 * fields are nullable and unvalidated.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Label;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityMetadata", propOrder = {"attributes", "displayName", "isIntersect", "logicalName", "objectTypeCode", "primaryIdAttribute", "primaryNameAttribute", "schemaName"})
public class EntityMetadata extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // A null wrapper and an empty wrapper differ: null marshals as a nil Attributes element, while
  // an empty wrapper gives an Attributes element with no children.
  @XmlElement(name = "Attributes", nillable = true)
  protected ArrayOfAttributeMetadata attributes;
  @XmlElement(name = "DisplayName", nillable = true)
  protected Label displayName;
  @XmlElement(name = "IsIntersect", nillable = true)
  protected Boolean isIntersect;
  @XmlElement(name = "LogicalName", nillable = true)
  protected String logicalName;
  // Integer rather than int, so an absent or nil ObjectTypeCode reads back as null instead of
  // defaulting to 0.
  @XmlElement(name = "ObjectTypeCode", nillable = true)
  protected Integer objectTypeCode;
  // PrimaryIdAttribute and PrimaryNameAttribute hold attribute names as plain strings. Nothing
  // here checks that they match an entry in attributes.
  @XmlElement(name = "PrimaryIdAttribute", nillable = true)
  protected String primaryIdAttribute;
  @XmlElement(name = "PrimaryNameAttribute", nillable = true)
  protected String primaryNameAttribute;
  @XmlElement(name = "SchemaName", nillable = true)
  protected String schemaName;

  public ArrayOfAttributeMetadata getAttributes() {
    return attributes;
  }

  public void setAttributes(ArrayOfAttributeMetadata value) {
    this.attributes = value;
  }

  public Label getDisplayName() {
    return displayName;
  }

  public void setDisplayName(Label value) {
    this.displayName = value;
  }

  public Boolean getIsIntersect() {
    return isIntersect;
  }

  public void setIsIntersect(Boolean value) {
    this.isIntersect = value;
  }

  public String getLogicalName() {
    return logicalName;
  }

  public void setLogicalName(String value) {
    this.logicalName = value;
  }

  public Integer getObjectTypeCode() {
    return objectTypeCode;
  }

  public void setObjectTypeCode(Integer value) {
    this.objectTypeCode = value;
  }

  public String getPrimaryIdAttribute() {
    return primaryIdAttribute;
  }

  public void setPrimaryIdAttribute(String value) {
    this.primaryIdAttribute = value;
  }

  public String getPrimaryNameAttribute() {
    return primaryNameAttribute;
  }

  public void setPrimaryNameAttribute(String value) {
    this.primaryNameAttribute = value;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String value) {
    this.schemaName = value;
  }
}
