package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for OrderMode.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="OrderMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OrderBy"/>
 *     &lt;enumeration value="GroupBy"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "OrderMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum OrderMode
{

    /**
     * The string passed to each constant must equal its XmlEnumValue, because fromValue matches on
     * this string and not on the annotation.
     */
    @XmlEnumValue("OrderBy")
    ORDER_BY("OrderBy"),
    @XmlEnumValue("GroupBy")
    GROUP_BY("GroupBy");
    private final String value;

    OrderMode(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; an unknown value or null throws
     * IllegalArgumentException with the input as its message.
     */
    public static OrderMode fromValue(String v)
    {
        for (OrderMode c : OrderMode.values())
        {
            // Called on the constant's value, so a null argument fails the match instead of
            // throwing a NullPointerException.
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
