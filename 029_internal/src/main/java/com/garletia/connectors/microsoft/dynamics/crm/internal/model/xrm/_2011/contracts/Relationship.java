/*
 * Identifies a relationship by its schema name and, optionally, an EntityRole for the primary
 * entity, for XML binding.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationship", propOrder = {"primaryEntityRole", "schemaName"})
public class Relationship implements Serializable {

  private static final long serialVersionUID = 1L;
  // This field is nullable; when null it is written as a nil element, and nothing here picks a
  // role.
  @XmlElement(name = "PrimaryEntityRole", nillable = true)
  protected EntityRole primaryEntityRole;
  // This name is not checked, so an empty or unknown name passes through unchanged.
  @XmlElement(name = "SchemaName", nillable = true)
  protected String schemaName;

  public EntityRole getPrimaryEntityRole() {
    return primaryEntityRole;
  }

  public void setPrimaryEntityRole(EntityRole value) {
    this.primaryEntityRole = value;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String value) {
    this.schemaName = value;
  }
}
