/*
 * Carries a nonPositiveInteger schema value as an arbitrary-precision BigInteger bound as the
 * node's text content, with no limit from Java's fixed-width integer types.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nonPositiveInteger", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "value" })
public class NonPositiveInteger implements Serializable {
  private final static long serialVersionUID = 1L;
  // The value is stored exactly as set, including null or a positive number, because neither
  // accessor inspects it.
  @XmlValue
  protected BigInteger value;

  public BigInteger getValue() {
    return value;
  }

  public void setValue(BigInteger value) {
    this.value = value;
  }
}
