/*
 * Binds the three concurrency-model strings of the metadata service's enums namespace to Java
 * constants, so JAXB can read and write them through their XmlEnumValue texts.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConcurrencyModel", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ConcurrencyModel {

    @XmlEnumValue("Auto")
    AUTO("Auto"),

    @XmlEnumValue("Optimistic")
    OPTIMISTIC("Optimistic"),

    @XmlEnumValue("Pessimistic")
    PESSIMISTIC("Pessimistic");
    private final String value;

    ConcurrencyModel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant and compares its text exactly and case-sensitively, so "Optimistic"
     * gives OPTIMISTIC. Input such as "auto" or null matches nothing and throws
     * IllegalArgumentException carrying that input.
     */
    public static ConcurrencyModel fromValue(String v) {
        for (ConcurrencyModel c: ConcurrencyModel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
