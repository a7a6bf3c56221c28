/*
 * Maps the two strings of the QueryRangeType schema enumeration to Java constants; JAXB uses the
 * annotations, while value() and fromValue() convert by hand in each direction.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "QueryRangeType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum QueryRangeType
{

    @XmlEnumValue("Regular")
    REGULAR("Regular"),
    @XmlEnumValue("FullText")
    FULL_TEXT("FullText");
    private final String value;

    QueryRangeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "fullText" or null throws IllegalArgumentException.
     */
    public static QueryRangeType fromValue(String v) {
        for (QueryRangeType c: QueryRangeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
