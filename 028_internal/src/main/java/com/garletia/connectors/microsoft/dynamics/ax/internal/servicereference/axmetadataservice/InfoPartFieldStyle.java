package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InfoPartFieldStyle.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="InfoPartFieldStyle">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="TitleField"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "InfoPartFieldStyle")
@XmlEnum
public enum InfoPartFieldStyle {

    /**
     * Wire strings are case-sensitive; "auto" would not match AUTO.
     */
    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("TitleField")
    TITLE_FIELD("TitleField");
    private final String value;

    InfoPartFieldStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for null or any string other than the two listed.
     */
    public static InfoPartFieldStyle fromValue(String v) {
        for (InfoPartFieldStyle c: InfoPartFieldStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
