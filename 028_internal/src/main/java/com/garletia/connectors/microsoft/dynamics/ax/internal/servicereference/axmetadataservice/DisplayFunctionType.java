/*
 * Represents the five display-function kinds of the DisplayFunctionType schema type as a JAXB
 * enum. Each constant's value holds the exact XML text, so RECORD_GET is written and read as
 * "RecordGet".
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DisplayFunctionType</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DisplayFunctionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Get"/>
 *     &lt;enumeration value="Set"/>
 *     &lt;enumeration value="RecordGet"/>
 *     &lt;enumeration value="RecordSet"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DisplayFunctionType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DisplayFunctionType {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Get")
    GET("Get"),
    @XmlEnumValue("Set")
    SET("Set"),
    @XmlEnumValue("RecordGet")
    RECORD_GET("RecordGet"),
    @XmlEnumValue("RecordSet")
    RECORD_SET("RecordSet");
    private final String value;

    DisplayFunctionType(String v) {
        value = v;
    }

    /**
     * Gives the schema string, not the Java name: RECORD_SET.value() is "RecordSet".
     */
    public String value() {
        return value;
    }

    /**
     * Compares v with each stored string in declaration order and returns the first that is equal.
     * All five strings differ, so at most one can match. When nothing matches, including for null,
     * it throws IllegalArgumentException.
     */
    public static DisplayFunctionType fromValue(String v) {
        for (DisplayFunctionType c: DisplayFunctionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
