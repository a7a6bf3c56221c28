/*
 * Holds a wrapped list of ConditionExpression objects, a LogicalOperator and a wrapped list of
 * child FilterExpression objects, so filters nest into a tree; the fields bind to XML in
 * Conditions, FilterOperator, Filters order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterExpression", propOrder = {"conditions", "filterOperator", "filters"})
public class FilterExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Conditions", nillable = true)
  protected ArrayOfConditionExpression conditions;
  // Marshalled through LogicalOperator's own XML binding; a null value becomes a nil element.
  @XmlElement(name = "FilterOperator", nillable = true)
  protected LogicalOperator filterOperator;
  // Not created lazily: getFilters returns null until it is set, so callers must set an
  // ArrayOfFilterExpression before adding child filters.
  @XmlElement(name = "Filters", nillable = true)
  protected ArrayOfFilterExpression filters;

  public ArrayOfConditionExpression getConditions() {
    return conditions;
  }

  public void setConditions(ArrayOfConditionExpression value) {
    this.conditions = value;
  }

  public LogicalOperator getFilterOperator() {
    return filterOperator;
  }

  public void setFilterOperator(LogicalOperator value) {
    this.filterOperator = value;
  }

  public ArrayOfFilterExpression getFilters() {
    return filters;
  }

  public void setFilters(ArrayOfFilterExpression value) {
    this.filters = value;
  }
}
