/*
 * Wraps FilterExpression objects; FilterExpression uses this wrapper for its child filters, so
 * filters can nest to any depth.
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
@XmlType(name = "ArrayOfFilterExpression", propOrder = {"filterExpressions"})
public class ArrayOfFilterExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "FilterExpression")
  protected List<FilterExpression> filterExpressions;

  // Lazily creates and returns the live list; the output keeps insertion order, and after
  // setFilterExpressions(null) the next call makes a new empty list.
  public List<FilterExpression> getFilterExpressions() {
    if (filterExpressions == null) {
      filterExpressions = new ArrayList<FilterExpression>();
    }
    return filterExpressions;
  }

  public void setFilterExpressions(List<FilterExpression> value) {
    this.filterExpressions = value;
  }
}
