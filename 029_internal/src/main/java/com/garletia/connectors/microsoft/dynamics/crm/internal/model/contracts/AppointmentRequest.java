/*
 * Carries an appointment's duration and objective expression as XML-bound fields, written in that
 * order. JAXB reads and writes the fields directly, bypassing the accessors.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppointmentRequest", propOrder = {"duration", "objectiveExpression"})
public class AppointmentRequest implements Serializable {

  private static final long serialVersionUID = 1L;
  // Integer rather than int, so an unset duration stays null and, being nillable, is written as a
  // nil element instead of a misleading zero.
  @XmlElement(name = "Duration", nillable = true)
  protected Integer duration;
  @XmlElement(name = "ObjectiveExpression", nillable = true)
  protected String objectiveExpression;

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer value) {
    this.duration = value;
  }

  public String getObjectiveExpression() {
    return objectiveExpression;
  }

  public void setObjectiveExpression(String value) {
    this.objectiveExpression = value;
  }
}
