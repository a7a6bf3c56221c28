/*
 * Extends the audit detail with the name of a relationship, bound to a nillable RelationshipName
 * element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipAuditDetail", propOrder = {"relationshipName"})
public class RelationshipAuditDetail extends AuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // propOrder names only this class's own field; a null name is written as a nil element rather
  // than left out.
  @XmlElement(name = "RelationshipName", nillable = true)
  protected String relationshipName;

  public String getRelationshipName() {
    return relationshipName;
  }

  public void setRelationshipName(String value) {
    this.relationshipName = value;
  }
}
