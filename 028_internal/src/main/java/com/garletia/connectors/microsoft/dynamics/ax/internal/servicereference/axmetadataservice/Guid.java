/*
 * JAXB binding for a simple type whose whole text content maps to one string field through
 * XmlValue.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the guid simple type: a GUID in its text form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guid", namespace = "http://schemas.microsoft.com/2003/10/Serialization/", propOrder = { "value" })
public class Guid implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlValue
  protected String value;

  public String getValue() {
    return value;
  }

  // Stores the string as given, without parsing or checking its format.
  public void setValue(String value) {
    this.value = value;
  }
}
