/*
 * Maps the funding-type strings of the XppClasses schema to Java constants. JAXB reads and writes
 * the XmlEnumValue text, and value() and fromValue() convert the same way in code.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProjFundingType", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
@XmlEnum
public enum ProjFundingType {

    @XmlEnumValue("Customer")
    CUSTOMER("Customer"),

    @XmlEnumValue("Organization")
    ORGANIZATION("Organization"),

    @XmlEnumValue("Grant")
    GRANT("Grant"),

    @XmlEnumValue("OnHoldFundingSource")
    ON_HOLD_FUNDING_SOURCE("OnHoldFundingSource");
    private final String value;

    ProjFundingType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan of all constants: "Grant" returns GRANT, while "grant" or null matches
     * none and throws IllegalArgumentException with v as its message.
     */
    public static ProjFundingType fromValue(String v) {
        for (ProjFundingType c: ProjFundingType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
