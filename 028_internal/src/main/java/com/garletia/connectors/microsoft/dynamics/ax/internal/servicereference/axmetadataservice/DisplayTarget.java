/*
 * Binds the three display targets of the DisplayTarget schema type to Java constants for JAXB,
 * each holding its XML string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DisplayTarget</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DisplayTarget">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="Client"/>
 *     &lt;enumeration value="EP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DisplayTarget", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DisplayTarget {

    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("Client")
    CLIENT("Client"),
    EP("EP");
    private final String value;

    DisplayTarget(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "Client" yields CLIENT, while "client" or null throws
     * IllegalArgumentException.
     */
    public static DisplayTarget fromValue(String v) {
        for (DisplayTarget c: DisplayTarget.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
