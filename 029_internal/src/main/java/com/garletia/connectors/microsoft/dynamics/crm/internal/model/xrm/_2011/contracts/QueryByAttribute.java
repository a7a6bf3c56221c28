/*
 * Carries a query for XML binding made of a list of attribute names and a list of values. It also
 * holds the entity name, the columns to return, sort orders, paging and an optional row cap. It
 * extends QueryBase, like QueryExpression, but uses these two parallel arrays instead of a filter
 * tree and joins. Every field is an object type that may be null and is written as nil when unset.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryByAttribute", propOrder = {"attributes", "columnSet", "entityName", "orders", "pageInfo", "values", "topCount"})
public class QueryByAttribute extends QueryBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // No code here ties the length of this list to the values list, so a mismatch passes through
  // unchanged.
  @XmlElement(name = "Attributes", nillable = true)
  protected ArrayOfstring attributes;
  @XmlElement(name = "ColumnSet", nillable = true)
  protected ColumnSet columnSet;
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;
  @XmlElement(name = "Orders", nillable = true)
  protected ArrayOfOrderExpression orders;
  @XmlElement(name = "PageInfo", nillable = true)
  protected PagingInfo pageInfo;
  // ArrayOfanyType lets each entry carry its own XML type, so values of different kinds can sit in
  // one list.
  @XmlElement(name = "Values", nillable = true)
  protected ArrayOfanyType values;
  // A boxed Integer, so it can be absent; null is written as a nil element. The propOrder puts it
  // last, after values, rather than in alphabetical order.
  @XmlElement(name = "TopCount", nillable = true)
  protected Integer topCount;

  public ArrayOfstring getAttributes() {
    return attributes;
  }

  public void setAttributes(ArrayOfstring value) {
    this.attributes = value;
  }

  public ColumnSet getColumnSet() {
    return columnSet;
  }

  public void setColumnSet(ColumnSet value) {
    this.columnSet = value;
  }

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String value) {
    this.entityName = value;
  }

  public ArrayOfOrderExpression getOrders() {
    return orders;
  }

  public void setOrders(ArrayOfOrderExpression value) {
    this.orders = value;
  }

  public PagingInfo getPageInfo() {
    return pageInfo;
  }

  public void setPageInfo(PagingInfo value) {
    this.pageInfo = value;
  }

  public ArrayOfanyType getValues() {
    return values;
  }

  public void setValues(ArrayOfanyType value) {
    this.values = value;
  }

  public Integer getTopCount() {
    return topCount;
  }

  public void setTopCount(Integer value) {
    this.topCount = value;
  }
}
