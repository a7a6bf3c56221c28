/*
 * Carries a single type string bound to a Type element; JAXB reads and writes the field directly.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MissingComponent", propOrder = {"type"})
public class MissingComponent implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable, so an unset type marshals as a nil Type element rather than disappearing from the
  // XML.
  @XmlElement(name = "Type", nillable = true)
  protected String type;

  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }
}
