/*
 * Binds the XML strings Auto, No and Yes to enum constants; value() and fromValue() convert each
 * way through the wire string each constant stores.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AutoNoYes", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AutoNoYes {

    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("No")
    NO("No"),
    @XmlEnumValue("Yes")
    YES("Yes");
    /**
     * JAXB reads and writes this string for the constant, and fromValue compares input against it.
     */
    private final String value;

    AutoNoYes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: an input of "yes", or null, finds no constant and throws
     * IllegalArgumentException carrying v.
     */
    public static AutoNoYes fromValue(String v) {
        for (AutoNoYes c: AutoNoYes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
