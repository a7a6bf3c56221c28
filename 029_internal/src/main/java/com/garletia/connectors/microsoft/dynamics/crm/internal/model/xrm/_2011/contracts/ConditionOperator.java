/*
 * Lists the fourteen comparison operators that a ConditionExpression can carry, each tied to its
 * XML literal; value() and fromValue convert between a constant and its literal.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "ConditionOperator")
@XmlEnum
public enum ConditionOperator {
  @XmlEnumValue("Equal")
  EQUAL("Equal"),
  @XmlEnumValue("NotEqual")
  NOT_EQUAL("NotEqual"),
  @XmlEnumValue("GreaterThan")
  GREATER_THAN("GreaterThan"),
  @XmlEnumValue("LessThan")
  LESS_THAN("LessThan"),
  @XmlEnumValue("GreaterEqual")
  GREATER_EQUAL("GreaterEqual"),
  @XmlEnumValue("LessEqual")
  LESS_EQUAL("LessEqual"),
  @XmlEnumValue("Like")
  LIKE("Like"),
  @XmlEnumValue("NotLike")
  NOT_LIKE("NotLike"),
  @XmlEnumValue("In")
  IN("In"),
  @XmlEnumValue("NotIn")
  NOT_IN("NotIn"),
  @XmlEnumValue("Between")
  BETWEEN("Between"),
  @XmlEnumValue("NotBetween")
  NOT_BETWEEN("NotBetween"),
  /**
   * The constant NULL is an ordinary enum value with the literal Null, and it is distinct from a
   * Java null operator reference, which marshals as nil.
   */
  @XmlEnumValue("Null")
  NULL("Null"),
  @XmlEnumValue("NotNull")
  NOT_NULL("NotNull");

  private final String value;

  ConditionOperator(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear, case-sensitive search: "NotIn" returns NOT_IN, while "notin" throws
   * IllegalArgumentException.
   */
  public static ConditionOperator fromValue(String v) {
    for (ConditionOperator c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
