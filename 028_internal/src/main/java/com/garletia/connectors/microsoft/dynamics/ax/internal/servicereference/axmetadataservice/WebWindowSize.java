package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebWindowSize.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="WebWindowSize">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Large"/>
 *     &lt;enumeration value="Medium"/>
 *     &lt;enumeration value="Small"/>
 *     &lt;enumeration value="Smallest"/>
 *     &lt;enumeration value="Maximum"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WebWindowSize", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum WebWindowSize {

  /**
   * The declaration order, Large first and Maximum last, is not sorted by size, so ordinal() must
   * not be read as a size rank.
   */
  @XmlEnumValue("Large")
  LARGE("Large"), @XmlEnumValue("Medium")
  MEDIUM("Medium"), @XmlEnumValue("Small")
  SMALL("Small"), @XmlEnumValue("Smallest")
  SMALLEST("Smallest"), @XmlEnumValue("Maximum")
  MAXIMUM("Maximum");

  private final String value;

  private WebWindowSize(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  public static WebWindowSize fromValue(String v) {
    // The lookup matches the XML string exactly, for example "Smallest" but not "SMALLEST".
    for (WebWindowSize c : WebWindowSize.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Throws for an unknown string or for null.
    throw new IllegalArgumentException(v);
  }

}
