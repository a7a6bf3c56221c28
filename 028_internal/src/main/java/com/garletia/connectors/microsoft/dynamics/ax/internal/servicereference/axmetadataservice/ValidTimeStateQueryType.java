/*
 * Maps the three valid-time query modes of the metadata service's data contract to Java constants
 * for JAXB. value() returns the XML string, and fromValue finds the constant for a string,
 * throwing IllegalArgumentException when none matches.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidTimeStateQueryType.
 */
@XmlType(name = "ValidTimeStateQueryType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ValidTimeStateQueryType {

    @XmlEnumValue("Current")
    CURRENT("Current"),
    @XmlEnumValue("AsOf")
    AS_OF("AsOf"),
    @XmlEnumValue("Range")
    RANGE("Range");

    private final String value;

    ValidTimeStateQueryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so "asOf" throws while "AsOf" returns AS_OF.
     */
    public static ValidTimeStateQueryType fromValue(String v) {
        for (ValidTimeStateQueryType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
