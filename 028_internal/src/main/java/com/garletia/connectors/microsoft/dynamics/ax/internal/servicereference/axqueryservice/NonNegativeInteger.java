/*
 * Carries the query service's nonNegativeInteger value as a BigInteger bound to the node's text,
 * so counts larger than long survive a round trip unchanged.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the nonNegativeInteger simple type: an integer of 0 or more.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nonNegativeInteger", propOrder = { "value" })
public class NonNegativeInteger implements Serializable {

  private final static long serialVersionUID = 1L;
  // The setter accepts any BigInteger, negative values and null included, and stores it without a
  // range check.
  @XmlValue
  protected BigInteger value;

  public BigInteger getValue() {
    return value;
  }

  public void setValue(BigInteger value) {
    this.value = value;
  }
}
