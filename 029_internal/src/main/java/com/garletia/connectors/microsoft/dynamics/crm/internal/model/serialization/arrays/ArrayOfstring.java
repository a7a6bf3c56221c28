/*
 * Wraps a list of strings so that each item is marshalled as its own string element inside one
 * container element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfstring", propOrder = {"strings"})
public class ArrayOfstring implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "string")
  protected List<String> strings;

  // Lazily creates and returns the live list, so callers add items to it directly; after
  // setStrings(null) the next call yields a fresh empty list.
  public List<String> getStrings() {
    if (strings == null) {
      strings = new ArrayList<String>();
    }
    return strings;
  }

  public void setStrings(List<String> value) {
    this.strings = value;
  }
}
