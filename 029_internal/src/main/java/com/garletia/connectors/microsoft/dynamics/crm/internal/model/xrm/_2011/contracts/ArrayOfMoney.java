/*
 * Wraps a list of Money values that are marshalled as repeated Money elements; the Java field for
 * them is named monies.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMoney", propOrder = {"monies"})
public class ArrayOfMoney implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Money")
  protected List<Money> monies;

  // Lazily initialised live list, so callers add values to it directly; items are written in list
  // order and duplicates are kept.
  public List<Money> getMonies() {
    if (monies == null) {
      monies = new ArrayList<Money>();
    }
    return monies;
  }

  public void setMonies(List<Money> value) {
    this.monies = value;
  }
}
