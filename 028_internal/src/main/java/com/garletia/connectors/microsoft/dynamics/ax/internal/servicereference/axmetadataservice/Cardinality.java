/*
 * Binds the five XML cardinality strings, from NotSpecified through OneMore, to constants. value()
 * and fromValue() convert between a constant and its wire string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Cardinality", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Cardinality {

    @XmlEnumValue("NotSpecified")
    NOT_SPECIFIED("NotSpecified"),
    @XmlEnumValue("ZeroOne")
    ZERO_ONE("ZeroOne"),
    @XmlEnumValue("ExactlyOne")
    EXACTLY_ONE("ExactlyOne"),
    @XmlEnumValue("ZeroMore")
    ZERO_MORE("ZeroMore"),
    @XmlEnumValue("OneMore")
    ONE_MORE("OneMore");
    private final String value;

    Cardinality(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the five constants in order and matches case-sensitively. An input such as "zeromore",
     * an unknown name or null throws IllegalArgumentException with v as the message.
     */
    public static Cardinality fromValue(String v) {
        for (Cardinality c: Cardinality.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
