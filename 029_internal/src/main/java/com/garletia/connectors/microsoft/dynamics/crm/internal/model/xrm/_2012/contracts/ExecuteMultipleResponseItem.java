/*
 * Result entry for one request in a batch. It pairs the request's position with either a fault or
 * a response, both nullable, written in the order Fault, RequestIndex, Response.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationServiceFault;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteMultipleResponseItem", propOrder = {"fault", "requestIndex", "response"})
public class ExecuteMultipleResponseItem implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Fault", nillable = true)
  protected OrganizationServiceFault fault;
  // Primitive int and not nillable, so the element is always written, and when it is absent on
  // input the field keeps its default of 0. That is the same value as a real first index.
  @XmlElement(name = "RequestIndex")
  protected int requestIndex;
  @XmlElement(name = "Response", nillable = true)
  protected OrganizationResponse response;

  // Returns null when the entry carries no fault. Nothing here stops both fault and response from
  // being set or both being null.
  public OrganizationServiceFault getFault() {
    return fault;
  }

  public void setFault(OrganizationServiceFault value) {
    this.fault = value;
  }

  public int getRequestIndex() {
    return requestIndex;
  }

  public void setRequestIndex(int value) {
    this.requestIndex = value;
  }

  public OrganizationResponse getResponse() {
    return response;
  }

  public void setResponse(OrganizationResponse value) {
    this.response = value;
  }
}
