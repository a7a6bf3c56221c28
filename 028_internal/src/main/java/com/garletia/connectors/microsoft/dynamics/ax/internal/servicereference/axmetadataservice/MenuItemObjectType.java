/*
 * Maps the three object-type strings used in the XML to Java constants through @XmlEnumValue, and
 * converts between them with value() and fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MenuItemObjectType",
         namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum MenuItemObjectType {

    /**
     * The MenuItem type facet is not specified.
     * 
     */
    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),

    /**
     * A class MenuItem.
     * 
     */
    @XmlEnumValue("Class")
    CLASS("Class"),

    /**
     * A job MenuItem.
     * 
     */
    @XmlEnumValue("Job")
    JOB("Job");
    private final String value;

    MenuItemObjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive and follows declaration order. "class" or null matches
     * no constant and throws an IllegalArgumentException that carries the input.
     */
    public static MenuItemObjectType fromValue(String v) {
        for (MenuItemObjectType c: MenuItemObjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
