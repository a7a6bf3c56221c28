/*
 * Describes a one-to-many relationship through four names: the referenced entity and its attribute
 * on the one side, and the referencing entity and its attribute on the many side. It extends
 * RelationshipMetadataBase, so MetadataBase's elements and SchemaName are written before these.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OneToManyRelationshipMetadata", propOrder = {"referencedAttribute", "referencedEntity", "referencingAttribute", "referencingEntity"})
public class OneToManyRelationshipMetadata extends RelationshipMetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // The referenced pair names the target of the link, and the referencing pair names the entity
  // and attribute holding the reference. Nothing checks that the four names agree.
  @XmlElement(name = "ReferencedAttribute", nillable = true)
  protected String referencedAttribute;
  @XmlElement(name = "ReferencedEntity", nillable = true)
  protected String referencedEntity;
  @XmlElement(name = "ReferencingAttribute", nillable = true)
  protected String referencingAttribute;
  @XmlElement(name = "ReferencingEntity", nillable = true)
  protected String referencingEntity;

  public String getReferencedAttribute() {
    return referencedAttribute;
  }

  public void setReferencedAttribute(String value) {
    this.referencedAttribute = value;
  }

  public String getReferencedEntity() {
    return referencedEntity;
  }

  public void setReferencedEntity(String value) {
    this.referencedEntity = value;
  }

  public String getReferencingAttribute() {
    return referencingAttribute;
  }

  public void setReferencingAttribute(String value) {
    this.referencingAttribute = value;
  }

  public String getReferencingEntity() {
    return referencingEntity;
  }

  public void setReferencingEntity(String value) {
    this.referencingEntity = value;
  }
}
