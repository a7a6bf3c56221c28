package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BookResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookResponse", propOrder = {
    "notifications",
    "validationResult"
})
public class BookResponse
    extends OrganizationResponse
    implements Serializable {

  private final static long serialVersionUID = 1L;

  // Declared as Object, so callers must check the runtime type before casting.
  @XmlElement(name = "Notifications", nillable = true)
  protected Object notifications;
  // May be null when the response carried no validation result.
  @XmlElement(name = "ValidationResult", nillable = true)
  protected ValidationResult validationResult;

  /**
   * Gets the value of the notifications property.
   * 
   * @return
   *     possible object is
   *     {@link Object }
   *     
   */
  public Object getNotifications() {
    return notifications;
  }

  /**
   * Sets the value of the notifications property.
   * 
   * @param value
   *     allowed object is
   *     {@link Object }
   *     
   */
  public void setNotifications(Object value) {
    this.notifications = value;
  }

  /**
   * Gets the value of the validationResult property.
   * 
   * @return
   *     possible object is
   *     {@link ValidationResult }
   *     
   */
  public ValidationResult getValidationResult() {
    return validationResult;
  }

  /**
   * Sets the value of the validationResult property.
   * 
   * @param value
   *     allowed object is
   *     {@link ValidationResult }
   *     
   */
  public void setValidationResult(ValidationResult value) {
    this.validationResult = value;
  }

}
