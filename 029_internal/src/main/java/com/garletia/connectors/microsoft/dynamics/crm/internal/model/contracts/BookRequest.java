package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BookRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookRequest", propOrder = {
    "returnNotifications",
    "target"
})
public class BookRequest extends OrganizationRequest implements Serializable {

  private final static long serialVersionUID = 1L;

  // Boxed Boolean and not nillable, so null omits the element entirely instead of sending false.
  @XmlElement(name = "ReturnNotifications")
  protected Boolean returnNotifications;
  @XmlElement(name = "Target", nillable = true)
  protected Entity target;

  /**
   * Gets the value of the returnNotifications property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean getReturnNotifications() {
    // Null means unset, not false.
    return returnNotifications;
  }

  /**
   * Sets the value of the returnNotifications property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setReturnNotifications(Boolean value) {
    this.returnNotifications = value;
  }

  /**
   * Gets the value of the target property.
   * 
   * @return
   *     possible object is
   *     {@link Entity }
   *     
   */
  public Entity getTarget() {
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value
   *     allowed object is
   *     {@link Entity }
   *     
   */
  public void setTarget(Entity value) {
    this.target = value;
  }

}
