/*
 * Pairs a constraints string with the Guid of the object it applies to, bound to Constraints and
 * ObjectId elements in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstraintRelation", propOrder = {"constraints", "objectId"})
public class ConstraintRelation implements Serializable {

  private static final long serialVersionUID = 1L;
  // The constraints are held as a single string with no parsing or checking here; both fields are
  // nillable, and a null marshals as a nil element.
  @XmlElement(name = "Constraints", nillable = true)
  protected String constraints;
  @XmlElement(name = "ObjectId", nillable = true)
  protected Guid objectId;

  public String getConstraints() {
    return constraints;
  }

  public void setConstraints(String value) {
    this.constraints = value;
  }

  public Guid getObjectId() {
    return objectId;
  }

  public void setObjectId(Guid value) {
    this.objectId = value;
  }
}
