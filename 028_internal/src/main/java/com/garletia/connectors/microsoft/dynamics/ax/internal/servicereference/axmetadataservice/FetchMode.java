/*
 * Binds the one-to-one and one-to-N fetch modes of the metadata enums namespace to constants for
 * JAXB, converting through value() and fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FetchMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum FetchMode {

    @XmlEnumValue("OneToOne")
    ONE_TO_ONE("OneToOne"),
    /**
     * The XML text is "OnetoN" with a lowercase t, and fromValue() needs that exact spelling, so
     * "OneToN" throws.
     */
    @XmlEnumValue("OnetoN")
    ONETO_N("OnetoN");
    private final String value;

    FetchMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static FetchMode fromValue(String v) {
        for (FetchMode c: FetchMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
