/*
 * Holds a batch of Entity records plus paging fields, MoreRecords and PagingCookie, and
 * record-count fields, bound to XML by field in the fixed propOrder. The records are wrapped in
 * ArrayOfEntity, whose list is created lazily, while this class's own getters create nothing and
 * return null until a value is set.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityCollection", propOrder = {"entities", "entityName", "minActiveRowVersion", "moreRecords", "pagingCookie", "totalRecordCount", "totalRecordCountLimitExceeded"})
public class EntityCollection implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Entities", nillable = true)
  protected ArrayOfEntity entities;
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;
  @XmlElement(name = "MinActiveRowVersion", nillable = true)
  protected String minActiveRowVersion;
  // A boxed Boolean and nillable, so it has three states: true, false, and null when absent or
  // nil; unboxing a null value throws NullPointerException.
  @XmlElement(name = "MoreRecords", nillable = true)
  protected Boolean moreRecords;
  @XmlElement(name = "PagingCookie", nillable = true)
  protected String pagingCookie;
  // Primitive and not nillable: always marshalled, and 0 when the element is missing on input, so
  // a count of 0 cannot be told apart from an absent one.
  @XmlElement(name = "TotalRecordCount")
  protected int totalRecordCount;
  // Also primitive, so it defaults to false when the element is missing.
  @XmlElement(name = "TotalRecordCountLimitExceeded")
  protected boolean totalRecordCountLimitExceeded;

  public ArrayOfEntity getEntities() {
    return entities;
  }

  public void setEntities(ArrayOfEntity value) {
    this.entities = value;
  }

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String value) {
    this.entityName = value;
  }

  public String getMinActiveRowVersion() {
    return minActiveRowVersion;
  }

  public void setMinActiveRowVersion(String value) {
    this.minActiveRowVersion = value;
  }

  public Boolean getMoreRecords() {
    return moreRecords;
  }

  public void setMoreRecords(Boolean value) {
    this.moreRecords = value;
  }

  public String getPagingCookie() {
    return pagingCookie;
  }

  public void setPagingCookie(String value) {
    this.pagingCookie = value;
  }

  public int getTotalRecordCount() {
    return totalRecordCount;
  }

  public void setTotalRecordCount(int value) {
    this.totalRecordCount = value;
  }

  public boolean isTotalRecordCountLimitExceeded() {
    return totalRecordCountLimitExceeded;
  }

  public void setTotalRecordCountLimitExceeded(boolean value) {
    this.totalRecordCountLimitExceeded = value;
  }
}
