/*
 * Models the text-direction choices of the Direction schema type as a JAXB-bound enum. Every
 * constant stores its XML string, and value() and fromValue() convert between constant and string
 * both ways.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Direction</p>
 *
 * <p><pre>
 * &lt;simpleType name="Direction">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="LTR"/>
 *     &lt;enumeration value="RTL"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 *
 */
@XmlType(name = "Direction", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Direction {

    @XmlEnumValue("Auto")
    AUTO("Auto"),

    /**
     *         Left-to-Right direction.
     *       
     * 
     */
    LTR("LTR"),

    /**
     * 
     *         Right-to-Left direction.
     *       
     * 
     */
    RTL("RTL"),

    /**
     * 
     *         Direction not set.
     *       
     * 
     */
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    Direction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup in declaration order: "RTL" returns RTL, while "rtl" or null
     * matches nothing and throws IllegalArgumentException.
     */
    public static Direction fromValue(String v) {
        for (Direction c: Direction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
