/*
 * Carries one error code as a string bound to an ErrorCode element through the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorInfo", propOrder = {"errorCode"})
public class ErrorInfo implements Serializable {

  private static final long serialVersionUID = 1L;
  // Kept as a string, not a number; a null code is written as a nil element, since the element is
  // nillable.
  @XmlElement(name = "ErrorCode", nillable = true)
  protected String errorCode;

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String value) {
    this.errorCode = value;
  }
}
