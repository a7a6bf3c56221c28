/*
 * Maps the UnionType string enumeration of the XML schema onto three Java constants with their
 * exact wire texts. JAXB converts them through @XmlEnumValue, and value() and fromValue() do the
 * same for code that works with the raw text.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>UnionType的 Java 类。
 * <p>
 * <pre>
 * &lt;simpleType name="UnionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Union"/>
 *     &lt;enumeration value="UnionAll"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "UnionType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum UnionType {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Union")
    UNION("Union"),
    /**
     * The wire text "UnionAll" is not the constant name UNION_ALL, so Enum.valueOf cannot parse it
     * and fromValue is needed.
     */
    @XmlEnumValue("UnionAll")
    UNION_ALL("UnionAll");
    private final String value;

    UnionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches with exact, case-sensitive equals, so "Union" yields UNION. "union", an unknown text
     * or null throws IllegalArgumentException.
     */
    public static UnionType fromValue(String v) {
        for (UnionType c: UnionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
