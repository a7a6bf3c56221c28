/*
 * Enumerates the four source kinds as constants whose XML spelling is kept in value.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "BulkOperationSource")
@XmlEnum
public enum BulkOperationSource {
  @XmlEnumValue("QuickCampaign")
  QUICK_CAMPAIGN("QuickCampaign"),
  @XmlEnumValue("Campaign")
  CAMPAIGN("Campaign"),
  @XmlEnumValue("List")
  LIST("List"),
  @XmlEnumValue("CampaignActivity")
  CAMPAIGN_ACTIVITY("CampaignActivity");

  private final String value;

  BulkOperationSource(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Returns the first constant whose stored name equals v exactly, so "List" gives LIST; "list" or
   * null matches nothing and throws IllegalArgumentException.
   */
  public static BulkOperationSource fromValue(String v) {
    for (BulkOperationSource c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
