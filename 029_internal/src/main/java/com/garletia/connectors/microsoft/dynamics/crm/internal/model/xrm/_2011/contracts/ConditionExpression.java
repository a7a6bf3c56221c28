/*
 * Holds one condition: an attribute name, a ConditionOperator and a wrapped list of values, bound
 * to XML in AttributeName, Operator, Values order; FilterExpression groups these through
 * ArrayOfConditionExpression.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfanyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionExpression", propOrder = {"attributeName", "operator", "values"})
public class ConditionExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AttributeName", nillable = true)
  protected String attributeName;
  // Marshalled through the enum's @XmlEnumValue literal, so EQUAL is written as Equal; a null
  // operator becomes a nil element.
  @XmlElement(name = "Operator", nillable = true)
  protected ConditionOperator operator;
  // Not created lazily, so getValues returns null until it is set; the number of values is not
  // checked against the operator.
  @XmlElement(name = "Values", nillable = true)
  protected ArrayOfanyType values;

  public String getAttributeName() {
    return attributeName;
  }

  public void setAttributeName(String value) {
    this.attributeName = value;
  }

  public ConditionOperator getOperator() {
    return operator;
  }

  public void setOperator(ConditionOperator value) {
    this.operator = value;
  }

  public ArrayOfanyType getValues() {
    return values;
  }

  public void setValues(ArrayOfanyType value) {
    this.values = value;
  }
}
