/*
 * Three-valued enumeration that JAXB binds through the exact strings in its XmlEnumValue
 * annotations. value returns that string and fromValue maps it back to a constant.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Literals", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Literals {

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("ForceLiterals")
    FORCE_LITERALS("ForceLiterals"),
    @XmlEnumValue("ForcePlaceholders")
    FORCE_PLACEHOLDERS("ForcePlaceholders");

    private final String value;

    Literals(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against each constant's wire string, not its Java name: "ForceLiterals" returns
     * FORCE_LITERALS, while "FORCE_LITERALS" or null ends in IllegalArgumentException carrying the
     * input as its message.
     */
    public static Literals fromValue(String v) {
        for (Literals c : Literals.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
