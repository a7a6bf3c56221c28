package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AOSAuthorization.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="AOSAuthorization">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="CreateDelete"/>
 *     &lt;enumeration value="UpdateDelete"/>
 *     &lt;enumeration value="CreateUpdateDelete"/>
 *     &lt;enumeration value="CreateReadUpdateDelete"/>
 *     &lt;enumeration value="Read"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "AOSAuthorization", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AOSAuthorization {

	/**
	 * Each constant carries the exact schema literal, and lookup in fromValue compares it
	 * case-sensitively, so "read" does not match READ.
	 */
	@XmlEnumValue("None")
	NONE("None"), @XmlEnumValue("CreateDelete")
	CREATE_DELETE("CreateDelete"), @XmlEnumValue("UpdateDelete")
	UPDATE_DELETE("UpdateDelete"), @XmlEnumValue("CreateUpdateDelete")
	CREATE_UPDATE_DELETE("CreateUpdateDelete"), @XmlEnumValue("CreateReadUpdateDelete")
	CREATE_READ_UPDATE_DELETE("CreateReadUpdateDelete"), @XmlEnumValue("Read")
	READ("Read");
	private final String value;

	AOSAuthorization(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This scans every constant in declaration order. An unknown value, or null, matches nothing
	 * and throws IllegalArgumentException carrying the rejected text.
	 */
	public static AOSAuthorization fromValue(String v) {
		for (AOSAuthorization c : AOSAuthorization.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
