package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DateFormat</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DateFormat">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="YMD"/>
 *     &lt;enumeration value="YDM"/>
 *     &lt;enumeration value="MYD"/>
 *     &lt;enumeration value="MDY"/>
 *     &lt;enumeration value="DYM"/>
 *     &lt;enumeration value="DMY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DateFormat", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DateFormat {

    /**
     * Unlike the six order constants below, only UNSPECIFIED and AUTO carry an explicit XML name;
     * for the rest JAXB uses the constant name, which happens to equal the wire text.
     */
    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),
    @XmlEnumValue("Auto")
    AUTO("Auto"),

    /**
     * 
     *         Date format is Year Month Day.
     *       
     * 
     */
    YMD("YMD"),

    /**
     * 
     *         Date format is Year Day Month.
     *       
     * 
     */
    YDM("YDM"),

    /**
     * 
     *         Date format is Month Year Day.
     *       
     * 
     */
    MYD("MYD"),

    /**
     * 
     *         Date format is Month Day Year.
     *       
     * 
     */
    MDY("MDY"),

    /**
     * 
     *         Date format is Day Year Month.
     *       
     * 
     */
    DYM("DYM"),

    /**
     * 
     *         Date format is Day Month Year.
     *       
     * 
     */
    DMY("DMY");
    /**
     * Wire text of the constant; fromValue matches against this exactly, so it must stay equal to
     * the schema enumeration.
     */
    private final String value;

    DateFormat(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup, so "ymd" or a null argument finds no match and ends in
     * IllegalArgumentException carrying the bad text.
     */
    public static DateFormat fromValue(String v) {
        for (DateFormat c: DateFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
