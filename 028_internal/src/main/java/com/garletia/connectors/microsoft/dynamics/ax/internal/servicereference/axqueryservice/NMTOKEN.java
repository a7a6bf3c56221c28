/*
 * Binds the query service's NMTOKEN type: a single string that JAXB maps to the node's text
 * content, read and written through a plain getter and setter pair.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the NMTOKEN simple type: a name token.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMTOKEN", propOrder = { "value" })
public class NMTOKEN implements Serializable {

  private final static long serialVersionUID = 1L;
  // Bound by field access, so unmarshalling writes the field directly, and it stays null until
  // text is bound or set.
  @XmlValue
  protected String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
