/*
 * Binds the four XML run-mode strings Called, Client, Server and ClientOrServer to constants,
 * keeping each wire string for value() and fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ClassRunMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ClassRunMode {

    @XmlEnumValue("Called")
    CALLED("Called"),
    @XmlEnumValue("Client")
    CLIENT("Client"),
    @XmlEnumValue("Server")
    SERVER("Server"),
    @XmlEnumValue("ClientOrServer")
    CLIENT_OR_SERVER("ClientOrServer");
    private final String value;

    ClassRunMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose string equals v exactly, so "ClientOrServer" yields
     * CLIENT_OR_SERVER. An input of "clientorserver" or null matches nothing and throws
     * IllegalArgumentException.
     */
    public static ClassRunMode fromValue(String v) {
        for (ClassRunMode c: ClassRunMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
