/*
 * Names one attribute to sort on and a direction. QueryExpression and QueryByAttribute each hold a
 * list of these in their orders field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderExpression", propOrder = {"attributeName", "orderType"})
public class OrderExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AttributeName", nillable = true)
  protected String attributeName;
  // This enum field is nullable; when null it is written as a nil element, and no direction is
  // assumed here.
  @XmlElement(name = "OrderType", nillable = true)
  protected OrderType orderType;

  public String getAttributeName() {
    return attributeName;
  }

  public void setAttributeName(String value) {
    this.attributeName = value;
  }

  public OrderType getOrderType() {
    return orderType;
  }

  public void setOrderType(OrderType value) {
    this.orderType = value;
  }
}
