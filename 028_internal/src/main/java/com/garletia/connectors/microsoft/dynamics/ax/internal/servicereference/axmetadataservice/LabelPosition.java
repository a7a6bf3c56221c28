/*
 * Binds the two label-position strings, Left and Above, to enum constants for JAXB. value()
 * returns the wire string and fromValue() reverses it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LabelPosition")
@XmlEnum
public enum LabelPosition {

	@XmlEnumValue("Left")
	LEFT("Left"), @XmlEnumValue("Above") ABOVE("Above");
	private final String value;

	LabelPosition(final String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The match is exact, so "left" or null throws IllegalArgumentException.
	 */
	public static LabelPosition fromValue(final String v) {
		for (LabelPosition c : LabelPosition.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
