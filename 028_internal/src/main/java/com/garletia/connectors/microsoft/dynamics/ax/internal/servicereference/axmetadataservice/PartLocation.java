package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PartLocation.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;simpleType name="PartLocation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="PreviewPane"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "PartLocation", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum PartLocation
{

    /**
     * Each constructor string must match its XmlEnumValue, because fromValue compares against the
     * stored string.
     */
    @XmlEnumValue("Auto")
    AUTO("Auto"),

    @XmlEnumValue("PreviewPane")
    PREVIEW_PANE("PreviewPane");
    private final String value;

    PartLocation(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Linear scan over the two constants with an exact, case-sensitive match; an unrecognised
     * value or null throws IllegalArgumentException carrying the input.
     */
    public static PartLocation fromValue(String v)
    {
        for (PartLocation c : PartLocation.values())
        {
            // Equality is tested on the constant's value, so a null argument simply fails to
            // match.
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
