package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour AggregateFunction.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;simpleType name="AggregateFunction">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Avg"/>
 *     &lt;enumeration value="Sum"/>
 *     &lt;enumeration value="Min"/>
 *     &lt;enumeration value="Max"/>
 *     &lt;enumeration value="Count"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "AggregateFunction", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AggregateFunction {

    /**
     * Each XmlEnumValue must match the schema literal exactly, including case, or JAXB cannot map
     * the XML text to a constant.
     */
    @XmlEnumValue("Avg")
    AVG("Avg"),
    @XmlEnumValue("Sum")
    SUM("Sum"),
    @XmlEnumValue("Min")
    MIN("Min"),
    @XmlEnumValue("Max")
    MAX("Max"),
    @XmlEnumValue("Count")
    COUNT("Count");
    private final String value;

    AggregateFunction(String v) {
        value = v;
    }

    /**
     * The match is exact and case-sensitive, so "avg" or a null argument finds no constant and
     * throws IllegalArgumentException.
     */
    public static AggregateFunction fromValue(String v) {
        for (AggregateFunction c : AggregateFunction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
