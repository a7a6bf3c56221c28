/*
 * Wraps a GUID string so that it marshals as the text content of its element rather than as a
 * child element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guid", propOrder = {})
public class Guid implements Serializable {

  private static final long serialVersionUID = 1L;
  // The string is stored exactly as given; its format is not checked here.
  @XmlValue
  protected String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
