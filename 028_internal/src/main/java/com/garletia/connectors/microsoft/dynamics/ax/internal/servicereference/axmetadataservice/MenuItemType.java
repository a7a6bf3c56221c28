/*
 * Binds the menu item kinds Display, Output and Action, which MenuItemMetadata and MenuMetadata
 * fields hold, to their XML strings.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MenuItemType")
@XmlEnum
public enum MenuItemType {

    @XmlEnumValue("Display")
    DISPLAY("Display"),
    @XmlEnumValue("Output")
    OUTPUT("Output"),
    @XmlEnumValue("Action")
    ACTION("Action");
    private final String value;

    MenuItemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive. An unknown string or null throws an
     * IllegalArgumentException.
     */
    public static MenuItemType fromValue(String v) {
        for (MenuItemType c: MenuItemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
