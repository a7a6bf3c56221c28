/*
 * Describes a full query for XML binding. It holds the entity to read, the columns to return, a
 * FilterExpression, joins to other entities, sort orders, paging, a distinct flag and an optional
 * row cap. It extends QueryBase, like QueryByAttribute, but uses a filter and LinkEntity joins
 * instead of attribute and value lists. The joins nest through LinkEntity, so the query forms a
 * tree rooted here.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryExpression", propOrder = {"columnSet", "criteria", "distinct", "entityName", "linkEntities", "orders", "pageInfo", "topCount"})
public class QueryExpression extends QueryBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ColumnSet", nillable = true)
  protected ColumnSet columnSet;
  @XmlElement(name = "Criteria", nillable = true)
  protected FilterExpression criteria;
  // This is a primitive boolean, so it is always written, and a new query stays non-distinct until
  // setDistinct(true) is called.
  @XmlElement(name = "Distinct")
  protected boolean distinct;
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;
  // These are the top-level joins; each LinkEntity may hold its own nested joins and its own
  // criteria.
  @XmlElement(name = "LinkEntities", nillable = true)
  protected ArrayOfLinkEntity linkEntities;
  @XmlElement(name = "Orders", nillable = true)
  protected ArrayOfOrderExpression orders;
  @XmlElement(name = "PageInfo", nillable = true)
  protected PagingInfo pageInfo;
  // Boxed so it can be left null and sent as nil; the propOrder places it after pageInfo.
  @XmlElement(name = "TopCount", nillable = true)
  protected Integer topCount;

  public ColumnSet getColumnSet() {
    return columnSet;
  }

  public void setColumnSet(ColumnSet value) {
    this.columnSet = value;
  }

  public FilterExpression getCriteria() {
    return criteria;
  }

  public void setCriteria(FilterExpression value) {
    this.criteria = value;
  }

  public boolean isDistinct() {
    return distinct;
  }

  public void setDistinct(boolean value) {
    this.distinct = value;
  }

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String value) {
    this.entityName = value;
  }

  public ArrayOfLinkEntity getLinkEntities() {
    return linkEntities;
  }

  public void setLinkEntities(ArrayOfLinkEntity value) {
    this.linkEntities = value;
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

  public Integer getTopCount() {
    return topCount;
  }

  public void setTopCount(Integer value) {
    this.topCount = value;
  }
}
