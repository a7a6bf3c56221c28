/*
 * Lists the nine operation kinds of the DocumentOperationType schema type as a JAXB enum, each
 * paired with the string that appears in XML. Multi-word schema values map to underscored names,
 * so "GetChangedKeys" becomes GET_CHANGED_KEYS. value() and fromValue() translate between the two
 * forms.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DocumentOperationType</p>
 * 
 * <p><pre>
 * &lt;simpleType name="DocumentOperationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Custom"/>
 *     &lt;enumeration value="Read"/>
 *     &lt;enumeration value="Create"/>
 *     &lt;enumeration value="Update"/>
 *     &lt;enumeration value="Delete"/>
 *     &lt;enumeration value="Find"/>
 *     &lt;enumeration value="FindKeys"/>
 *     &lt;enumeration value="GetKeys"/>
 *     &lt;enumeration value="GetChangedKeys"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre></p>
 * 
 */
@XmlType(name = "DocumentOperationType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DocumentOperationType {

    @XmlEnumValue("Custom")
    CUSTOM("Custom"),
    @XmlEnumValue("Read")
    READ("Read"),
    @XmlEnumValue("Create")
    CREATE("Create"),
    @XmlEnumValue("Update")
    UPDATE("Update"),
    @XmlEnumValue("Delete")
    DELETE("Delete"),
    @XmlEnumValue("Find")
    FIND("Find"),
    @XmlEnumValue("FindKeys")
    FIND_KEYS("FindKeys"),
    @XmlEnumValue("GetKeys")
    GET_KEYS("GetKeys"),
    @XmlEnumValue("GetChangedKeys")
    GET_CHANGED_KEYS("GetChangedKeys");
    /**
     * Holds the schema spelling that the constructor sets once. The field is final, so it cannot
     * change after the constant is created.
     */
    private final String value;

    DocumentOperationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks all nine constants and returns the one whose string equals v exactly. For example,
     * "FindKeys" gives FIND_KEYS, but the Java name "FIND_KEYS", or null, throws
     * IllegalArgumentException with v as its message.
     */
    public static DocumentOperationType fromValue(String v) {
        for (DocumentOperationType c: DocumentOperationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
