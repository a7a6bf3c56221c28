/*
 * Binds the XML strings "ComboBox" and "RadioButton" to two constants for JAXB, with value()
 * giving back a constant's text and fromValue() mapping text to a constant.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnumControlStyle")
@XmlEnum
public enum EnumControlStyle {

    @XmlEnumValue("ComboBox")
    COMBO_BOX("ComboBox"),
    @XmlEnumValue("RadioButton")
    RADIO_BUTTON("RadioButton");
    private final String value;

    EnumControlStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. An unknown string or null throws
     * IllegalArgumentException.
     */
    public static EnumControlStyle fromValue(String v) {
        for (EnumControlStyle c: EnumControlStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
