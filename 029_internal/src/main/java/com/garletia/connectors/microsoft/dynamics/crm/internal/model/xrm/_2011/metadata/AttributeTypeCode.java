/*
 * Enumerates the attribute type names that may appear in an AttributeType element, binding each
 * constant to its exact XML spelling. JAXB uses the @XmlEnumValue strings for conversion. The
 * value field and fromValue let code map between constants and those strings by hand.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "AttributeTypeCode")
@XmlEnum
public enum AttributeTypeCode {
  @XmlEnumValue("Boolean")
  BOOLEAN("Boolean"),
  @XmlEnumValue("Customer")
  CUSTOMER("Customer"),
  @XmlEnumValue("DateTime")
  DATE_TIME("DateTime"),
  @XmlEnumValue("Decimal")
  DECIMAL("Decimal"),
  @XmlEnumValue("Double")
  DOUBLE("Double"),
  @XmlEnumValue("Integer")
  INTEGER("Integer"),
  @XmlEnumValue("Lookup")
  LOOKUP("Lookup"),
  @XmlEnumValue("Memo")
  MEMO("Memo"),
  @XmlEnumValue("Money")
  MONEY("Money"),
  @XmlEnumValue("Owner")
  OWNER("Owner"),
  @XmlEnumValue("PartyList")
  PARTY_LIST("PartyList"),
  @XmlEnumValue("Picklist")
  PICKLIST("Picklist"),
  @XmlEnumValue("State")
  STATE("State"),
  @XmlEnumValue("Status")
  STATUS("Status"),
  @XmlEnumValue("String")
  STRING("String"),
  @XmlEnumValue("Uniqueidentifier")
  UNIQUEIDENTIFIER("Uniqueidentifier"),
  @XmlEnumValue("CalendarRules")
  CALENDAR_RULES("CalendarRules"),
  @XmlEnumValue("Virtual")
  VIRTUAL("Virtual"),
  @XmlEnumValue("BigInt")
  BIG_INT("BigInt"),
  @XmlEnumValue("ManagedProperty")
  MANAGED_PROPERTY("ManagedProperty"),
  @XmlEnumValue("EntityName")
  ENTITY_NAME("EntityName");

  private final String value;

  AttributeTypeCode(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans values() in declaration order and returns the first constant whose string equals v,
   * case-sensitively. For example, "DateTime" gives DATE_TIME, while "datetime" matches nothing
   * and throws IllegalArgumentException with the input as its message. A null v matches no
   * constant and also throws.
   */
  public static AttributeTypeCode fromValue(String v) {
    for (AttributeTypeCode c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
