/*
 * Wraps the list of ConditionExpression objects that FilterExpression holds as its Conditions,
 * with each list item marshalled as one ConditionExpression element.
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
@XmlType(name = "ArrayOfConditionExpression", propOrder = {"conditionExpressions"})
public class ArrayOfConditionExpression implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ConditionExpression")
  protected List<ConditionExpression> conditionExpressions;

  // Creates the list on first use and returns it live, so conditions are added by calling add on
  // it; an unmarshalled wrapper without ConditionExpression elements keeps a null field until this
  // runs.
  public List<ConditionExpression> getConditionExpressions() {
    if (conditionExpressions == null) {
      conditionExpressions = new ArrayList<ConditionExpression>();
    }
    return conditionExpressions;
  }

  public void setConditionExpressions(List<ConditionExpression> value) {
    this.conditionExpressions = value;
  }
}
