/*
 * Binds the three expansion kinds of the metadata enums namespace to constants. Each constant
 * keeps its exact XML text, so value() and fromValue() convert in both directions for marshalling
 * and unmarshalling.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ExpansionType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ExpansionType {

    @XmlEnumValue("Original")
    ORIGINAL("Original"),
    @XmlEnumValue("SurrogateForeignKeyExpansion")
    SURROGATE_FOREIGN_KEY_EXPANSION("SurrogateForeignKeyExpansion"),
    @XmlEnumValue("TypeExpansion")
    TYPE_EXPANSION("TypeExpansion");
    private final String value;

    ExpansionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order using equals, so "typeexpansion" in lower case is
     * rejected. Any text with no match, null included, throws IllegalArgumentException carrying
     * the input.
     */
    public static ExpansionType fromValue(String v) {
        for (ExpansionType c: ExpansionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
