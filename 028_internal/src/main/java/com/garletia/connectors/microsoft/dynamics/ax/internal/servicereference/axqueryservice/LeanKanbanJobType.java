/*
 * Maps the two wire strings of a data-contract enumeration onto Java constants in both directions.
 * JAXB uses the XmlEnumValue annotations, while value and fromValue let code convert by hand.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LeanKanbanJobType", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
@XmlEnum
public enum LeanKanbanJobType {

    @XmlEnumValue("Process")
    PROCESS("Process"),
    @XmlEnumValue("Transfer")
    TRANSFER("Transfer");

    private final String value;

    LeanKanbanJobType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match: "Transfer" returns TRANSFER, while
     * "transfer" or null ends in IllegalArgumentException carrying the input as its message.
     */
    public static LeanKanbanJobType fromValue(String v) {
        for (LeanKanbanJobType c : LeanKanbanJobType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
