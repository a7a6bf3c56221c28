/*
 * Pairs an optional error code with an optional EntityCollection. Either field, both or neither
 * may be set, and each is written as nil when null.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuickFindResult", propOrder = {"errorCode", "queryResult"})
public class QuickFindResult implements Serializable {

  private static final long serialVersionUID = 1L;
  // Uses Integer rather than int, so a missing code stays null instead of reading as 0.
  @XmlElement(name = "ErrorCode", nillable = true)
  protected Integer errorCode;
  @XmlElement(name = "QueryResult", nillable = true)
  protected EntityCollection queryResult;

  public Integer getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(Integer value) {
    this.errorCode = value;
  }

  public EntityCollection getQueryResult() {
    return queryResult;
  }

  public void setQueryResult(EntityCollection value) {
    this.queryResult = value;
  }
}
