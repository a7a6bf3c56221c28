/*
 * Models one record as a JAXB bean made of attribute, formatted-value and related-entity
 * collections, an EntityState, a Guid id and a logical name, all nillable and written in the fixed
 * propOrder. The fields are bound directly, so the setters run no logic during unmarshalling. No
 * field is created on demand, so every getter returns null until a value is set or read from XML.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entity", propOrder = {"attributes", "entityState", "formattedValues", "id", "logicalName", "relatedEntities"})
public class Entity implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Attributes", nillable = true)
  protected AttributeCollection attributes;
  // Marshalled by its enum literal, for example Changed for CHANGED; a null state becomes a nil
  // element.
  @XmlElement(name = "EntityState", nillable = true)
  protected EntityState entityState;
  @XmlElement(name = "FormattedValues", nillable = true)
  protected FormattedValueCollection formattedValues;
  // Stored as the given Guid wrapper; the id string inside it is not validated here.
  @XmlElement(name = "Id", nillable = true)
  protected Guid id;
  @XmlElement(name = "LogicalName", nillable = true)
  protected String logicalName;
  @XmlElement(name = "RelatedEntities", nillable = true)
  protected RelatedEntityCollection relatedEntities;

  public AttributeCollection getAttributes() {
    return attributes;
  }

  public void setAttributes(AttributeCollection value) {
    this.attributes = value;
  }

  public EntityState getEntityState() {
    return entityState;
  }

  public void setEntityState(EntityState value) {
    this.entityState = value;
  }

  public FormattedValueCollection getFormattedValues() {
    return formattedValues;
  }

  public void setFormattedValues(FormattedValueCollection value) {
    this.formattedValues = value;
  }

  public Guid getId() {
    return id;
  }

  public void setId(Guid value) {
    this.id = value;
  }

  public String getLogicalName() {
    return logicalName;
  }

  public void setLogicalName(String value) {
    this.logicalName = value;
  }

  public RelatedEntityCollection getRelatedEntities() {
    return relatedEntities;
  }

  public void setRelatedEntities(RelatedEntityCollection value) {
    this.relatedEntities = value;
  }
}
