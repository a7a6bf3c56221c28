/*
 * Adds one AccessTime integer to AuditDetail for XML binding, written after the inherited
 * elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserAccessAuditDetail", propOrder = {"accessTime"})
public class UserAccessAuditDetail extends AuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // A boxed Integer, so an absent or nil AccessTime stays null instead of defaulting to 0; callers
  // must check for null before unboxing.
  @XmlElement(name = "AccessTime", nillable = true)
  protected Integer accessTime;

  public Integer getAccessTime() {
    return accessTime;
  }

  public void setAccessTime(Integer value) {
    this.accessTime = value;
  }
}
