/*
 * Binds the four DateDay strings of the metadata service's enums namespace to Java constants,
 * which JAXB reads and writes through their XmlEnumValue texts.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DateDay", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DateDay {

    @XmlEnumValue("Auto")
    AUTO("Auto"),

    @XmlEnumValue("None")
    NONE("None"),

    @XmlEnumValue("Digits1or2")
    DIGITS_1_OR_2("Digits1or2"),

    @XmlEnumValue("Digits2")
    DIGITS_2("Digits2");
    private final String value;

    DateDay(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose text equals v exactly, so "Digits1or2" gives DIGITS_1_OR_2. Any
     * other spelling, letter case or null throws IllegalArgumentException.
     */
    public static DateDay fromValue(String v) {
        for (DateDay c: DateDay.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
