/*
 * Binds the char type of the serialization namespace, holding the element's text as a nullable
 * Integer.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the char simple type: a character as its code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "char", namespace = "http://schemas.microsoft.com/2003/10/Serialization/", propOrder = { "value" })
public class Char implements Serializable {

  private static final long serialVersionUID = 1L;
  // XmlValue maps the element's text content to this field, so the element carries no attributes
  // or children of its own.
  @XmlValue
  protected Integer value;

  public Integer getValue() {
    return value;
  }

  public void setValue(Integer value) {
    this.value = value;
  }
}
