package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Adjustment.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="Adjustment">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Left"/>
 *     &lt;enumeration value="Right"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Adjustment")
@XmlEnum
public enum Adjustment {

	@XmlEnumValue("Left")
	LEFT("Left"), @XmlEnumValue("Right")
	RIGHT("Right");
	private final String value;

	Adjustment(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is an exact match against "Left" or "Right". Other input, or null, throws
	 * IllegalArgumentException.
	 */
	public static Adjustment fromValue(String v) {
		for (Adjustment c : Adjustment.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
