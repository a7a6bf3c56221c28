/*
 * Holds the three RangeStatus schema values, each constant storing the exact XML string that JAXB
 * writes for it and that fromValue() reads back.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RangeStatus", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum RangeStatus
{

    @XmlEnumValue("Open")
    OPEN("Open"),
    @XmlEnumValue("Lock")
    LOCK("Lock"),
    @XmlEnumValue("Hidden")
    HIDDEN("Hidden");
    private final String value;

    RangeStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose stored string equals v, so "Lock" gives LOCK; any other text,
     * including null, throws IllegalArgumentException carrying v.
     */
    public static RangeStatus fromValue(String v) {
        for (RangeStatus c: RangeStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
