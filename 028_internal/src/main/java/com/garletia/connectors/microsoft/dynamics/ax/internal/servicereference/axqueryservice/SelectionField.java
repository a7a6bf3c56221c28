/*
 * Maps the SelectionField string enumeration of the XML schema onto six Java constants, each
 * holding its exact wire text. JAXB converts between that text and the constant through the
 * @XmlEnumValue annotations. value() and fromValue() do the same conversion for code that handles
 * the raw text itself.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SelectionField的 Java 类。
 * <p>
 * <pre>
 * &lt;simpleType name="SelectionField">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Average"/>
 *     &lt;enumeration value="Sum"/>
 *     &lt;enumeration value="Min"/>
 *     &lt;enumeration value="Max"/>
 *     &lt;enumeration value="Count"/>
 *     &lt;enumeration value="Database"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SelectionField", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum SelectionField {

    /**
     * The annotation text and the constructor argument must stay identical: JAXB reads the
     * annotation, while fromValue compares against the constructor argument.
     */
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
     * Scans values() in declaration order with case-sensitive equals, so "Sum" returns SUM. "sum",
     * an unknown text or null matches nothing and throws IllegalArgumentException with the input
     * as its message.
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
