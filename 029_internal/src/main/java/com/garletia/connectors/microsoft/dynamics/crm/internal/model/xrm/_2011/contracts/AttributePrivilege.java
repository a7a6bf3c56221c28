/*
 * Describes privileges on one attribute, identified by a Guid, with three int fields for create,
 * read and update, bound to XML through its fields in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributePrivilege", propOrder = {"attributeId", "canCreate", "canRead", "canUpdate"})
public class AttributePrivilege implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable Guid wrapper; a null value marshals as a nil element.
  @XmlElement(name = "AttributeId", nillable = true)
  protected Guid attributeId;
  // These are plain ints, not nillable and not booleans: each is always marshalled, a missing
  // element leaves 0, and any int is accepted without a range check.
  @XmlElement(name = "CanCreate")
  protected int canCreate;
  @XmlElement(name = "CanRead")
  protected int canRead;
  @XmlElement(name = "CanUpdate")
  protected int canUpdate;

  public Guid getAttributeId() {
    return attributeId;
  }

  public void setAttributeId(Guid value) {
    this.attributeId = value;
  }

  public int getCanCreate() {
    return canCreate;
  }

  public void setCanCreate(int value) {
    this.canCreate = value;
  }

  public int getCanRead() {
    return canRead;
  }

  public void setCanRead(int value) {
    this.canRead = value;
  }

  public int getCanUpdate() {
    return canUpdate;
  }

  public void setCanUpdate(int value) {
    this.canUpdate = value;
  }
}
