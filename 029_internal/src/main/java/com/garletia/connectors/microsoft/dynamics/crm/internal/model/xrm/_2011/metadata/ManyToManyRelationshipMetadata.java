/*
 * Describes a many-to-many relationship between two entities. It names each side's logical name,
 * the attribute on the intersect entity that points to each side, and the intersect entity itself.
 * It extends RelationshipMetadataBase, so MetadataBase's elements and then SchemaName come before
 * these five. The sides are labelled 1 and 2 with no implied direction, and nothing checks that
 * the names are consistent.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManyToManyRelationshipMetadata", propOrder = {"entity1IntersectAttribute", "entity1LogicalName", "entity2IntersectAttribute", "entity2LogicalName", "intersectEntityName"})
public class ManyToManyRelationshipMetadata extends RelationshipMetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // The Entity1 fields pair the first entity's logical name with its intersect attribute, and the
  // Entity2 fields do the same for the second.
  @XmlElement(name = "Entity1IntersectAttribute", nillable = true)
  protected String entity1IntersectAttribute;
  @XmlElement(name = "Entity1LogicalName", nillable = true)
  protected String entity1LogicalName;
  @XmlElement(name = "Entity2IntersectAttribute", nillable = true)
  protected String entity2IntersectAttribute;
  @XmlElement(name = "Entity2LogicalName", nillable = true)
  protected String entity2LogicalName;
  // Names the entity that stores the link rows. Its attributes are the ones named by the two
  // intersect fields.
  @XmlElement(name = "IntersectEntityName", nillable = true)
  protected String intersectEntityName;

  public String getEntity1IntersectAttribute() {
    return entity1IntersectAttribute;
  }

  public void setEntity1IntersectAttribute(String value) {
    this.entity1IntersectAttribute = value;
  }

  public String getEntity1LogicalName() {
    return entity1LogicalName;
  }

  public void setEntity1LogicalName(String value) {
    this.entity1LogicalName = value;
  }

  public String getEntity2IntersectAttribute() {
    return entity2IntersectAttribute;
  }

  public void setEntity2IntersectAttribute(String value) {
    this.entity2IntersectAttribute = value;
  }

  public String getEntity2LogicalName() {
    return entity2LogicalName;
  }

  public void setEntity2LogicalName(String value) {
    this.entity2LogicalName = value;
  }

  public String getIntersectEntityName() {
    return intersectEntityName;
  }

  public void setIntersectEntityName(String value) {
    this.intersectEntityName = value;
  }
}
