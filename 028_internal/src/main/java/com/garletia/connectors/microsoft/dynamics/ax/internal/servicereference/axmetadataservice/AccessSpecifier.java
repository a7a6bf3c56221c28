package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AccessSpecifier.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="AccessSpecifier">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Protected"/>
 *     &lt;enumeration value="Private"/>
 *     &lt;enumeration value="Public"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "AccessSpecifier", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AccessSpecifier {

	/**
	 * The literals are capitalised exactly as in the schema. Renaming a constant is harmless, but
	 * changing its string breaks parsing of existing payloads.
	 */
	@XmlEnumValue("Protected")
	PROTECTED("Protected"), @XmlEnumValue("Private")
	PRIVATE("Private"), @XmlEnumValue("Public")
	PUBLIC("Public");
	private final String value;

	AccessSpecifier(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is an exact, case-sensitive match on the schema literal. Anything else, including null,
	 * throws IllegalArgumentException.
	 */
	public static AccessSpecifier fromValue(String v) {
		for (AccessSpecifier c : AccessSpecifier.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
