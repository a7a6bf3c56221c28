/*
 * Options for a batch call, as two required boolean flags.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteMultipleSettings", propOrder = {"continueOnError", "returnResponses"})
public class ExecuteMultipleSettings implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive booleans are always written and default to false. A new instance therefore asks for
  // neither continuing after an error nor returned responses until the setters are called.
  @XmlElement(name = "ContinueOnError")
  protected boolean continueOnError;
  @XmlElement(name = "ReturnResponses")
  protected boolean returnResponses;

  public boolean isContinueOnError() {
    return continueOnError;
  }

  public void setContinueOnError(boolean value) {
    this.continueOnError = value;
  }

  public boolean isReturnResponses() {
    return returnResponses;
  }

  public void setReturnResponses(boolean value) {
    this.returnResponses = value;
  }
}
