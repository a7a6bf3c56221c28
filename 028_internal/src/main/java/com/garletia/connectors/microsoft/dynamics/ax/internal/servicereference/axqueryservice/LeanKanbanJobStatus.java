package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LeanKanbanJobStatus.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LeanKanbanJobStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NotPlanned"/>
 *     &lt;enumeration value="Planned"/>
 *     &lt;enumeration value="Prepared"/>
 *     &lt;enumeration value="InProgress"/>
 *     &lt;enumeration value="Completed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LeanKanbanJobStatus", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
@XmlEnum
public enum LeanKanbanJobStatus {

    /**
     * The XmlEnumValue strings are the exact wire values and must match the service's enumeration,
     * letter for letter.
     */
    @XmlEnumValue("NotPlanned")
    NOT_PLANNED("NotPlanned"),
    @XmlEnumValue("Planned")
    PLANNED("Planned"),
    @XmlEnumValue("Prepared")
    PREPARED("Prepared"),
    @XmlEnumValue("InProgress")
    IN_PROGRESS("InProgress"),
    @XmlEnumValue("Completed")
    COMPLETED("Completed");
    private final String value;

    LeanKanbanJobStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. Unknown text or null throws IllegalArgumentException
     * instead of returning null.
     */
    public static LeanKanbanJobStatus fromValue(String v) {
        for (LeanKanbanJobStatus c: LeanKanbanJobStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The message carries the rejected input, which shows as "null" for a null argument.
        throw new IllegalArgumentException(v);
    }

}
