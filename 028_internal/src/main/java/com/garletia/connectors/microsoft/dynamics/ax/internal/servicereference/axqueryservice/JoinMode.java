package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JoinMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="JoinMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="InnerJoin"/>
 *     &lt;enumeration value="OuterJoin"/>
 *     &lt;enumeration value="ExistJoin"/>
 *     &lt;enumeration value="NotExistJoin"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "JoinMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum JoinMode {

    /**
     * The XmlEnumValue strings are the exact wire values. Renaming a constant is safe, but
     * changing these strings breaks the match with the service.
     */
    @XmlEnumValue("InnerJoin")
    INNER_JOIN("InnerJoin"),
    @XmlEnumValue("OuterJoin")
    OUTER_JOIN("OuterJoin"),
    @XmlEnumValue("ExistJoin")
    EXIST_JOIN("ExistJoin"),
    @XmlEnumValue("NotExistJoin")
    NOT_EXIST_JOIN("NotExistJoin");
    private final String value;

    JoinMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive. For example "innerjoin" does not match. A null
     * argument makes equals return false for every constant, so it ends in
     * IllegalArgumentException.
     */
    public static JoinMode fromValue(String v) {
        for (JoinMode c: JoinMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The message is the rejected text itself, which is "null" when the input was null.
        throw new IllegalArgumentException(v);
    }

}
