/*
 * Binds the DecimalSeparator schema values to Java constants for JAXB, pairing each constant with
 * the exact string used in XML. value() hands that string back, and fromValue() turns an incoming
 * string into its constant.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DecimalSeparator</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DecimalSeparator">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="Dot"/>
 *     &lt;enumeration value="Comma"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DecimalSeparator", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DecimalSeparator {


    /**
     * 
     *         Value not specified.
     *       
     * 
     */
    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),
    @XmlEnumValue("Auto")
    AUTO("Auto"),

    /**
     * 
     *         Period.
     *       
     * 
     */
    @XmlEnumValue("Dot")
    DOT("Dot"),

    /**
     * 
     *         Comma.
     *       
     * 
     */
    @XmlEnumValue("Comma")
    COMMA("Comma");
    private final String value;

    DecimalSeparator(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling rather than name(): DOT gives "Dot", while DOT.name() gives "DOT".
     */
    public String value() {
        return value;
    }

    /**
     * Linear exact match over the four constants. Null or any unlisted spelling, such as "Period"
     * or "dot", ends in an IllegalArgumentException that carries the input as its message.
     */
    public static DecimalSeparator fromValue(String v) {
        for (DecimalSeparator c: DecimalSeparator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
