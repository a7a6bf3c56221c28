package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Types的 Java 类。
 * <p>
 * <pre>
 * &lt;simpleType name="Types">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="String"/>
 *     &lt;enumeration value="Integer"/>
 *     &lt;enumeration value="Real"/>
 *     &lt;enumeration value="Date"/>
 *     &lt;enumeration value="Enum"/>
 *     &lt;enumeration value="RString"/>
 *     &lt;enumeration value="UtcDateTime"/>
 *     &lt;enumeration value="Container"/>
 *     &lt;enumeration value="VarString"/>
 *     &lt;enumeration value="Record"/>
 *     &lt;enumeration value="Class"/>
 *     &lt;enumeration value="UserType"/>
 *     &lt;enumeration value="AnyType"/>
 *     &lt;enumeration value="BLOB"/>
 *     &lt;enumeration value="Void"/>
 *     &lt;enumeration value="Guid"/>
 *     &lt;enumeration value="Int64"/>
 *     &lt;enumeration value="Time"/>
 *     &lt;enumeration value="VarArg"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Types", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
@XmlEnum
public enum Types {

    @XmlEnumValue("String")
    STRING("String"),
    @XmlEnumValue("Integer")
    INTEGER("Integer"),
    @XmlEnumValue("Real")
    REAL("Real"),
    @XmlEnumValue("Date")
    DATE("Date"),
    @XmlEnumValue("Enum")
    ENUM("Enum"),
    @XmlEnumValue("RString")
    R_STRING("RString"),
    @XmlEnumValue("UtcDateTime")
    UTC_DATE_TIME("UtcDateTime"),
    @XmlEnumValue("Container")
    CONTAINER("Container"),
    @XmlEnumValue("VarString")
    VAR_STRING("VarString"),
    @XmlEnumValue("Record")
    RECORD("Record"),
    @XmlEnumValue("Class")
    CLASS("Class"),
    @XmlEnumValue("UserType")
    USER_TYPE("UserType"),
    @XmlEnumValue("AnyType")
    ANY_TYPE("AnyType"),
    /**
     * This constant has no XmlEnumValue. It still maps to "BLOB" only because JAXB defaults to the
     * constant name, which matches here.
     */
    BLOB("BLOB"),
    @XmlEnumValue("Void")
    VOID("Void"),
    @XmlEnumValue("Guid")
    GUID("Guid"),
    @XmlEnumValue("Int64")
    INT_64("Int64"),
    @XmlEnumValue("Time")
    TIME("Time"),
    @XmlEnumValue("VarArg")
    VAR_ARG("VarArg");
    private final String value;

    Types(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Int64" maps to INT_64 while "INT_64" throws.
     */
    public static Types fromValue(String v) {
        for (Types c: Types.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
