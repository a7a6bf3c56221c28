/*
 * Two-valued enumeration whose JAXB form is the string OrderBy or GroupBy. value gives that string
 * and fromValue turns it back into a constant.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OrderMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum OrderMode {

    @XmlEnumValue("OrderBy")
    ORDER_BY("OrderBy"),
    @XmlEnumValue("GroupBy")
    GROUP_BY("GroupBy");

    private final String value;

    OrderMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the string exactly against each constant: "GroupBy" returns GROUP_BY, while
     * "GROUP_BY", "groupby" or null throw IllegalArgumentException.
     */
    public static OrderMode fromValue(String v) {
        for (OrderMode c : OrderMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
