package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemObjectType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ItemObjectType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Form"/>
 *     &lt;enumeration value="Report"/>
 *     &lt;enumeration value="Job"/>
 *     &lt;enumeration value="Class"/>
 *     &lt;enumeration value="Query"/>
 *     &lt;enumeration value="SQLReportLibraryReport"/>
 *     &lt;enumeration value="InfoPart"/>
 *     &lt;enumeration value="FormPart"/>
 *     &lt;enumeration value="CueGroup"/>
 *     &lt;enumeration value="SSRSReport"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ItemObjectType")
@XmlEnum
public enum ItemObjectType {

    /**
     * Each constant maps to an exact, case-sensitive wire string; the Java constant names differ
     * from those strings and are never sent.
     */
    @XmlEnumValue("Form")
    FORM("Form"),
    @XmlEnumValue("Report")
    REPORT("Report"),
    @XmlEnumValue("Job")
    JOB("Job"),
    @XmlEnumValue("Class")
    CLASS("Class"),
    @XmlEnumValue("Query")
    QUERY("Query"),
    /**
     * SQL_REPORT_LIBRARY_REPORT and SSRS_REPORT are separate values; each round-trips only through
     * its own string.
     */
    @XmlEnumValue("SQLReportLibraryReport")
    SQL_REPORT_LIBRARY_REPORT("SQLReportLibraryReport"),
    @XmlEnumValue("InfoPart")
    INFO_PART("InfoPart"),
    @XmlEnumValue("FormPart")
    FORM_PART("FormPart"),
    @XmlEnumValue("CueGroup")
    CUE_GROUP("CueGroup"),
    @XmlEnumValue("SSRSReport")
    SSRS_REPORT("SSRSReport");
    private final String value;

    ItemObjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over the ten constants; null or any unlisted string throws
     * IllegalArgumentException with that value as its message.
     */
    public static ItemObjectType fromValue(String v) {
        for (ItemObjectType c: ItemObjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
