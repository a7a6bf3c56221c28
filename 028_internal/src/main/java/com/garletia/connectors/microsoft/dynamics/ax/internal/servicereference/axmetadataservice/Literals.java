/*
 * Maps the three literal-handling strings of the metadata-service enums namespace to constants.
 * value() and fromValue() convert between each constant and its XML text for JAXB binding.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Literals",
		namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Literals {

	@XmlEnumValue("Default")
	DEFAULT("Default"), @XmlEnumValue("ForceLiterals") FORCE_LITERALS("ForceLiterals"), @XmlEnumValue("ForcePlaceholders") FORCE_PLACEHOLDERS(
			"ForcePlaceholders");
	private final String value;

	Literals(final String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Compares each constant's stored string with equals, so "ForcePlaceholders" returns
	 * FORCE_PLACEHOLDERS. Any other text, including null, reaches the IllegalArgumentException.
	 */
	public static Literals fromValue(final String v) {
		for (Literals c : Literals.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
