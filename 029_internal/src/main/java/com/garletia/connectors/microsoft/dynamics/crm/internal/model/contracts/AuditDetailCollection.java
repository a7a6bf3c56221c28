/*
 * Holds one page of audit details plus the paging state that comes with it: whether more records
 * exist, a paging cookie string and a total record count. The four values are bound to XML
 * elements in the declared order and are read or written directly through the fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditDetailCollection", propOrder = {"auditDetails", "moreRecords", "pagingCookie", "totalRecordCount"})
public class AuditDetailCollection implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AuditDetails", nillable = true)
  protected ArrayOfAuditDetail auditDetails;
  @XmlElement(name = "MoreRecords", nillable = true)
  protected Boolean moreRecords;
  @XmlElement(name = "PagingCookie", nillable = true)
  protected String pagingCookie;
  // Unlike the other fields, this is a primitive int and not nillable, so it is always written and
  // reads as 0 when the element is absent.
  @XmlElement(name = "TotalRecordCount")
  protected int totalRecordCount;

  public ArrayOfAuditDetail getAuditDetails() {
    return auditDetails;
  }

  public void setAuditDetails(ArrayOfAuditDetail value) {
    this.auditDetails = value;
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
}
