/*
 * Wraps a single integer value for XML binding.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionSetValue", propOrder = {"value"})
public class OptionSetValue implements Serializable {

  private static final long serialVersionUID = 1L;
  // This is a primitive int, so it cannot be nil. A new instance carries 0 until setValue is
  // called, and 0 is marshalled like any other number.
  @XmlElement(name = "Value")
  protected int value;

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
