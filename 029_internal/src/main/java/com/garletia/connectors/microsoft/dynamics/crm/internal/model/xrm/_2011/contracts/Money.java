/*
 * Wraps a decimal amount for XML binding; a null amount is written as a nil Value element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Money", propOrder = {"value"})
public class Money implements Serializable {

  private static final long serialVersionUID = 1L;
  // BigDecimal keeps the exact decimal digits, so 0.10 stays 0.10 rather than becoming a nearby
  // double.
  @XmlElement(name = "Value", nillable = true)
  protected BigDecimal value;

  public BigDecimal getValue() {
    return value;
  }

  public void setValue(BigDecimal value) {
    this.value = value;
  }
}
