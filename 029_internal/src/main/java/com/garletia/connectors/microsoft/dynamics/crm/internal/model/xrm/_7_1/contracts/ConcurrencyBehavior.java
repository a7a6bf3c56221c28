/*
 * Maps three XML enumeration strings to Java constants for JAXB, where value() returns the wire
 * string and fromValue() turns it back by exact match.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConcurrencyBehavior")
@XmlEnum
public enum ConcurrencyBehavior
{

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("IfRowVersionMatches")
    IF_ROW_VERSION_MATCHES("IfRowVersionMatches"),
    @XmlEnumValue("AlwaysOverwrite")
    ALWAYS_OVERWRITE("AlwaysOverwrite");

    private final String value;

    ConcurrencyBehavior(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matching is case-sensitive, so "default" fails, and any unmatched string, null included,
     * ends in IllegalArgumentException.
     */
    public static ConcurrencyBehavior fromValue(String v)
    {
        for (ConcurrencyBehavior c : ConcurrencyBehavior.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
