/*
 * Binds the six SelectionField schema strings to constants, each keeping its XML spelling so that
 * value() and fromValue() convert the same way JAXB does through the annotations.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SelectionField", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum SelectionField
{

    @XmlEnumValue("Average")
    AVERAGE("Average"),
    @XmlEnumValue("Sum")
    SUM("Sum"),
    @XmlEnumValue("Min")
    MIN("Min"),
    @XmlEnumValue("Max")
    MAX("Max"),
    @XmlEnumValue("Count")
    COUNT("Count"),
    @XmlEnumValue("Database")
    DATABASE("Database");
    private final String value;

    SelectionField(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks values() in declaration order and returns on the first exact match, so "Count" gives
     * COUNT; "count" or null throws IllegalArgumentException.
     */
    public static SelectionField fromValue(String v) {
        for (SelectionField c: SelectionField.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
