package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebWindowMode.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="WebWindowMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Inline"/>
 *     &lt;enumeration value="Modal"/>
 *     &lt;enumeration value="NewModal"/>
 *     &lt;enumeration value="NewWindow"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WebWindowMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum WebWindowMode {

  /**
   * Each constant's XML text is the mixed-case string; NEW_MODAL writes as "NewModal".
   */
  @XmlEnumValue("Inline")
  INLINE("Inline"), @XmlEnumValue("Modal")
  MODAL("Modal"), @XmlEnumValue("NewModal")
  NEW_MODAL("NewModal"), @XmlEnumValue("NewWindow")
  NEW_WINDOW("NewWindow");

  private final String value;

  private WebWindowMode(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The lookup is exact and case-sensitive against the XML strings, not the Java constant names.
   */
  public static WebWindowMode fromValue(String v) {
    for (WebWindowMode c : WebWindowMode.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Throws for an unknown string or for null, with the input as the message.
    throw new IllegalArgumentException(v);
  }

}
