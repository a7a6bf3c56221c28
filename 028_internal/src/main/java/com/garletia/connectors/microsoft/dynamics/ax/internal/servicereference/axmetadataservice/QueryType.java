/*
 * Binds the QueryType schema enumeration, whose only lexical forms are "Join" and "Union", to two
 * constants that carry the same string for conversion outside JAXB.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "QueryType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum QueryType
{

    @XmlEnumValue("Join")
    JOIN("Join"),
    @XmlEnumValue("Union")
    UNION("Union");
    private final String value;

    QueryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order; "union" fails the case-sensitive equals and null
     * matches nothing, and both end in IllegalArgumentException.
     */
    public static QueryType fromValue(String v) {
        for (QueryType c: QueryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
