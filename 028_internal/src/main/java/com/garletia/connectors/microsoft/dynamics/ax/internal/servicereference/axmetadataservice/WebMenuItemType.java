package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebMenuItemType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="WebMenuItemType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Url"/>
 *     &lt;enumeration value="Action"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WebMenuItemType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum WebMenuItemType {

  /**
   * The XML text of each constant is the mixed-case string, while the Java name is upper case;
   * marshalling uses the annotated string.
   */
  @XmlEnumValue("Url")
  URL("Url"), @XmlEnumValue("Action")
  ACTION("Action");

  private final String value;

  private WebMenuItemType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive: "url" finds nothing. A null argument also finds nothing,
   * since equals on null is false.
   */
  public static WebMenuItemType fromValue(String v) {
    for (WebMenuItemType c : WebMenuItemType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Any unmatched string, including null, is reported with the input itself as the message.
    throw new IllegalArgumentException(v);
  }

}
