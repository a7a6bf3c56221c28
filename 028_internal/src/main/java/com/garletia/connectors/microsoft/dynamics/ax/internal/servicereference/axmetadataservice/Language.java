/*
 * Holds a single string as the text content of an xs:language value; JAXB maps the value field
 * directly through @XmlValue.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the language simple type: a language tag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "language", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "value" })
public class Language implements Serializable {

  private static final long serialVersionUID = 1L;
  // No format check happens here; any string is stored as is.
  @XmlValue
  protected String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
