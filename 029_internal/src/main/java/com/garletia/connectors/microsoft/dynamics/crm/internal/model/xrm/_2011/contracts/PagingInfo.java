/*
 * Holds paging settings that QueryExpression and QueryByAttribute carry: a count, a page number,
 * an optional cookie string and a flag for returning a total record count. Three of the four
 * fields are primitives, so they are always serialized and default to 0 or false when never set.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagingInfo", propOrder = {"count", "pageNumber", "pagingCookie", "returnTotalRecordCount"})
public class PagingInfo implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Count")
  protected int count;
  @XmlElement(name = "PageNumber")
  protected int pageNumber;
  // This is the only field that can be nil; a null cookie is written as a nil PagingCookie
  // element.
  @XmlElement(name = "PagingCookie", nillable = true)
  protected String pagingCookie;
  // This is a primitive, so it is false unless setReturnTotalRecordCount(true) is called, and it
  // is always sent.
  @XmlElement(name = "ReturnTotalRecordCount")
  protected boolean returnTotalRecordCount;

  public int getCount() {
    return count;
  }

  public void setCount(int value) {
    this.count = value;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(int value) {
    this.pageNumber = value;
  }

  public String getPagingCookie() {
    return pagingCookie;
  }

  public void setPagingCookie(String value) {
    this.pagingCookie = value;
  }

  public boolean isReturnTotalRecordCount() {
    return returnTotalRecordCount;
  }

  public void setReturnTotalRecordCount(boolean value) {
    this.returnTotalRecordCount = value;
  }
}
