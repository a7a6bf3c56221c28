/*
 * Lists the three ownership-propagation options as constants that keep their exact XML names.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "PropagationOwnershipOptions")
@XmlEnum
public enum PropagationOwnershipOptions {
  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("Caller")
  CALLER("Caller"),
  @XmlEnumValue("ListMemberOwner")
  LIST_MEMBER_OWNER("ListMemberOwner");

  private final String value;

  PropagationOwnershipOptions(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear, case-sensitive search: "Caller" returns CALLER, while "caller", an unknown name or
   * null throws IllegalArgumentException with the input as its message.
   */
  public static PropagationOwnershipOptions fromValue(String v) {
    for (PropagationOwnershipOptions c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
