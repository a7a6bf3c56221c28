/*
 * Binds the RelationshipSubType schema enumeration to three constants; value() gives the XML
 * spelling and fromValue() reverses it, so both must stay in step with the @XmlEnumValue strings.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RelationshipSubType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum RelationshipSubType
{

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("ForeignKey")
    FOREIGN_KEY("ForeignKey"),
    @XmlEnumValue("Inheritance")
    INHERITANCE("Inheritance");
    private final String value;

    RelationshipSubType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with String.equals, so "ForeignKey" returns FOREIGN_KEY but "FOREIGN_KEY" or null
     * throws IllegalArgumentException.
     */
    public static RelationshipSubType fromValue(String v) {
        for (RelationshipSubType c: RelationshipSubType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
