/*
 * Extends the audit detail with two Entity objects bound to NewValue and OldValue elements, one
 * for each side of an attribute change.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeAuditDetail", propOrder = {"newValue", "oldValue"})
public class AttributeAuditDetail extends AuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // propOrder lists only this class's own fields, putting NewValue before OldValue; either may be
  // null, which is written as a nil element.
  @XmlElement(name = "NewValue", nillable = true)
  protected Entity newValue;
  @XmlElement(name = "OldValue", nillable = true)
  protected Entity oldValue;

  public Entity getNewValue() {
    return newValue;
  }

  public void setNewValue(Entity value) {
    this.newValue = value;
  }

  public Entity getOldValue() {
    return oldValue;
  }

  public void setOldValue(Entity value) {
    this.oldValue = value;
  }
}
