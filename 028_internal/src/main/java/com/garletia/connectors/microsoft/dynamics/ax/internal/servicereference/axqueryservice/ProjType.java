/*
 * Maps the project-type strings of the XppClasses schema to Java constants;
 * ProjGroupQueryBuilderArgs carries one in parmProjType. JAXB reads and writes the XmlEnumValue
 * text, and value() and fromValue() convert the same way in code.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProjType", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
@XmlEnum
public enum ProjType {

    @XmlEnumValue("TimeMaterial")
    TIME_MATERIAL("TimeMaterial"),

    @XmlEnumValue("FixedPrice")
    FIXED_PRICE("FixedPrice"),

    @XmlEnumValue("Investment")
    INVESTMENT("Investment"),

    @XmlEnumValue("Cost")
    COST("Cost"),

    @XmlEnumValue("Internal")
    INTERNAL("Internal"),

    @XmlEnumValue("Time")
    TIME("Time");
    private final String value;

    ProjType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v with each constant's text in declaration order, case-sensitively: "FixedPrice"
     * returns FIXED_PRICE, but "fixedprice" or null throws IllegalArgumentException.
     */
    public static ProjType fromValue(String v) {
        for (ProjType c: ProjType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
