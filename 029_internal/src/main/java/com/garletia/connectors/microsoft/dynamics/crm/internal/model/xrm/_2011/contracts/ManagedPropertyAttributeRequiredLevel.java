/*
 * Binds the XML type ManagedPropertyOfAttributeRequiredLevel, which holds a property name, a value
 * and a flag for whether the property may be changed. The Java class name drops the "Of" from the
 * XML type name, so search by the @XmlType name when tracing wire data.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManagedPropertyOfAttributeRequiredLevel", propOrder = {"canBeChanged", "managedPropertyLogicalName", "value"})
public class ManagedPropertyAttributeRequiredLevel implements Serializable {

  private static final long serialVersionUID = 1L;
  // This is a primitive, so it defaults to false and is always written.
  @XmlElement(name = "CanBeChanged")
  protected boolean canBeChanged;
  @XmlElement(name = "ManagedPropertyLogicalName", nillable = true)
  protected String managedPropertyLogicalName;
  // Kept as a free-form String; nothing here checks it against any fixed set of levels.
  @XmlElement(name = "Value", nillable = true)
  protected String value;

  public boolean isCanBeChanged() {
    return canBeChanged;
  }

  public void setCanBeChanged(boolean value) {
    this.canBeChanged = value;
  }

  public String getManagedPropertyLogicalName() {
    return managedPropertyLogicalName;
  }

  public void setManagedPropertyLogicalName(String value) {
    this.managedPropertyLogicalName = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
