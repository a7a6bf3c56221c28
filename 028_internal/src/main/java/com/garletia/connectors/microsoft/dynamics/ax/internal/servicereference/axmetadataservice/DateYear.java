/*
 * Maps the four year-display options of the DateYear schema type to Java constants so JAXB can
 * read and write them as strings. Each constant keeps its XML spelling, which value() returns and
 * fromValue() matches.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DateYear</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DateYear">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Digits2"/>
 *     &lt;enumeration value="Digits4"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DateYear", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DateYear {

    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Digits2")
    DIGITS_2("Digits2"),
    @XmlEnumValue("Digits4")
    DIGITS_4("Digits4");
    private final String value;

    DateYear(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the one whose stored string equals v
     * exactly. The match is case-sensitive, so "Digits2" gives DIGITS_2, while "digits2" or null
     * throws IllegalArgumentException.
     */
    public static DateYear fromValue(String v) {
        for (DateYear c: DateYear.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
