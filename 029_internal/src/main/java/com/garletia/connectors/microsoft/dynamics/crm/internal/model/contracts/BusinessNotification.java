/*
 * Carries one notification message string, bound by JAXB to a Message element through the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessNotification", propOrder = {"message"})
public class BusinessNotification implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable, so a null message is written as an explicit nil element instead of being dropped.
  @XmlElement(name = "Message", nillable = true)
  protected String message;

  public String getMessage() {
    return message;
  }

  public void setMessage(String value) {
    this.message = value;
  }
}
