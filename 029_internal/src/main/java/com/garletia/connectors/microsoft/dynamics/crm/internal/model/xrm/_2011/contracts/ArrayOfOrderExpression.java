/*
 * Wraps a list of OrderExpression objects, each written as one OrderExpression element, and the
 * XML keeps the list order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOrderExpression", propOrder = {"orderExpressions"})
public class ArrayOfOrderExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "OrderExpression")
  protected List<OrderExpression> orderExpressions;

  // Creates the list on first access and returns it live; setOrderExpressions(null) clears it, so
  // the next call starts a new empty list.
  public List<OrderExpression> getOrderExpressions() {
    if (orderExpressions == null) {
      orderExpressions = new ArrayList<OrderExpression>();
    }
    return orderExpressions;
  }

  public void setOrderExpressions(List<OrderExpression> value) {
    this.orderExpressions = value;
  }
}
