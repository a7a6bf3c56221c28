/*
 * Reports whether a validation succeeded, together with an activity Guid, bound to XML through its
 * two fields in ActivityId, ValidationSuccess order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationResult", propOrder = {"activityId", "validationSuccess"})
public class ValidationResult implements Serializable {

  private static final long serialVersionUID = 1L;
  // Guid wrapper whose string becomes the element's text; a null value is written as a nil
  // element.
  @XmlElement(name = "ActivityId", nillable = true)
  protected Guid activityId;
  // Primitive and not nillable: always marshalled, and when the element is missing on input the
  // field keeps its default of false.
  @XmlElement(name = "ValidationSuccess")
  protected boolean validationSuccess;

  public Guid getActivityId() {
    return activityId;
  }

  public void setActivityId(Guid value) {
    this.activityId = value;
  }

  public boolean isValidationSuccess() {
    return validationSuccess;
  }

  public void setValidationSuccess(boolean value) {
    this.validationSuccess = value;
  }
}
