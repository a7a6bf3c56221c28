/*
 * Describes one join inside a query for XML binding. It names the entity and attribute it links
 * from and to, gives the join kind, the columns to return from the joined side, an alias and a
 * filter. Its linkEntities field holds further LinkEntity objects, so joins can nest to any depth
 * and form a tree under the query that owns them. Every field is an object type that may be null,
 * and a null field is written as a nil element. The propOrder lists the elements alphabetically,
 * and the output follows that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkEntity", propOrder = {"columns", "entityAlias", "joinOperator", "linkCriteria", "linkEntities", "linkFromAttributeName", "linkFromEntityName", "linkToAttributeName", "linkToEntityName"})
public class LinkEntity implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Columns", nillable = true)
  protected ColumnSet columns;
  @XmlElement(name = "EntityAlias", nillable = true)
  protected String entityAlias;
  // A null value is written as a nil element; this class picks no default join kind.
  @XmlElement(name = "JoinOperator", nillable = true)
  protected JoinOperator joinOperator;
  @XmlElement(name = "LinkCriteria", nillable = true)
  protected FilterExpression linkCriteria;
  // These joins hang off this link, not off the root query, which keeps its own separate list.
  @XmlElement(name = "LinkEntities", nillable = true)
  protected ArrayOfLinkEntity linkEntities;
  // The from and to names are plain strings that pair up as attribute and entity on each side.
  // Nothing here checks them against each other or against real entities.
  @XmlElement(name = "LinkFromAttributeName", nillable = true)
  protected String linkFromAttributeName;
  @XmlElement(name = "LinkFromEntityName", nillable = true)
  protected String linkFromEntityName;
  @XmlElement(name = "LinkToAttributeName", nillable = true)
  protected String linkToAttributeName;
  @XmlElement(name = "LinkToEntityName", nillable = true)
  protected String linkToEntityName;

  public ColumnSet getColumns() {
    return columns;
  }

  public void setColumns(ColumnSet value) {
    this.columns = value;
  }

  public String getEntityAlias() {
    return entityAlias;
  }

  public void setEntityAlias(String value) {
    this.entityAlias = value;
  }

  public JoinOperator getJoinOperator() {
    return joinOperator;
  }

  public void setJoinOperator(JoinOperator value) {
    this.joinOperator = value;
  }

  public FilterExpression getLinkCriteria() {
    return linkCriteria;
  }

  public void setLinkCriteria(FilterExpression value) {
    this.linkCriteria = value;
  }

  public ArrayOfLinkEntity getLinkEntities() {
    return linkEntities;
  }

  public void setLinkEntities(ArrayOfLinkEntity value) {
    this.linkEntities = value;
  }

  public String getLinkFromAttributeName() {
    return linkFromAttributeName;
  }

  public void setLinkFromAttributeName(String value) {
    this.linkFromAttributeName = value;
  }

  public String getLinkFromEntityName() {
    return linkFromEntityName;
  }

  public void setLinkFromEntityName(String value) {
    this.linkFromEntityName = value;
  }

  public String getLinkToAttributeName() {
    return linkToAttributeName;
  }

  public void setLinkToAttributeName(String value) {
    this.linkToAttributeName = value;
  }

  public String getLinkToEntityName() {
    return linkToEntityName;
  }

  public void setLinkToEntityName(String value) {
    this.linkToEntityName = value;
  }
}
