/*
 * Maps the three strings of the RelatedTableCardinality schema enumeration to constants, keeping
 * each string in value so conversion works both through the JAXB annotations and through the
 * static lookup.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RelatedTableCardinality", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum RelatedTableCardinality
{

    @XmlEnumValue("NotSpecified")
    NOT_SPECIFIED("NotSpecified"),
    @XmlEnumValue("ZeroOne")
    ZERO_ONE("ZeroOne"),
    @XmlEnumValue("ExactlyOne")
    EXACTLY_ONE("ExactlyOne");
    private final String value;

    RelatedTableCardinality(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over the three constants: "ZeroOne" yields ZERO_ONE, while an unknown or null
     * string falls through the loop to IllegalArgumentException.
     */
    public static RelatedTableCardinality fromValue(String v) {
        for (RelatedTableCardinality c: RelatedTableCardinality.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
