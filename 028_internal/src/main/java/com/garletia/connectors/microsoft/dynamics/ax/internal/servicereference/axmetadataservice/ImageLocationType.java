package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImageLocationType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ImageLocationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="File"/>
 *     &lt;enumeration value="AOTResource"/>
 *     &lt;enumeration value="EmbeddedResource"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ImageLocationType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ImageLocationType {

    /**
     * Each XmlEnumValue must match the wire string exactly, including case; the Java constant name
     * is never written to XML.
     */
    @XmlEnumValue("File")
    FILE("File"),
    @XmlEnumValue("AOTResource")
    AOT_RESOURCE("AOTResource"),
    @XmlEnumValue("EmbeddedResource")
    EMBEDDED_RESOURCE("EmbeddedResource");
    private final String value;

    ImageLocationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is a case-sensitive exact match on the wire string; null or any unknown value, such
     * as "file", throws IllegalArgumentException with that value as the message.
     */
    public static ImageLocationType fromValue(String v) {
        for (ImageLocationType c: ImageLocationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
