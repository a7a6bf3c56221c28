/*
 * Maps the TimeZonePreference string enumeration of the XML schema onto four Java constants. JAXB
 * uses the @XmlEnumValue texts when reading or writing XML. value() and fromValue() give the same
 * text-to-constant conversion for code that builds or reads requests by hand.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TimeZonePreference的 Java 类。
 * <p>
 * <pre>
 * &lt;simpleType name="TimeZonePreference">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="User"/>
 *     &lt;enumeration value="NoConversion"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TimeZonePreference", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum TimeZonePreference {

    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),
    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("User")
    USER("User"),
    /**
     * The wire text "NoConversion" differs from the constant name NO_CONVERSION, so name() and
     * valueOf() cannot stand in for value() and fromValue().
     */
    @XmlEnumValue("NoConversion")
    NO_CONVERSION("NoConversion");
    private final String value;

    TimeZonePreference(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks the constants in declaration order with case-sensitive equals, so "Auto" returns
     * AUTO. "auto", an unknown text or null throws IllegalArgumentException.
     */
    public static TimeZonePreference fromValue(String v) {
        for (TimeZonePreference c: TimeZonePreference.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
