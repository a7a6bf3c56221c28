/*
 * Holds an unsignedLong schema value in a NonNegativeInteger wrapper, whose BigInteger can
 * represent values above Long.MAX_VALUE that a Java long cannot.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unsignedLong", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "value" })
public class UnsignedLong implements Serializable {
  private final static long serialVersionUID = 1L;
  // Reaching the number takes getValue().getValue(), and both the wrapper and its BigInteger may
  // be null.
  @XmlValue
  @XmlSchemaType(name = "unsignedLong")
  protected NonNegativeInteger value;

  public NonNegativeInteger getValue() {
    return value;
  }

  public void setValue(NonNegativeInteger value) {
    this.value = value;
  }

}
