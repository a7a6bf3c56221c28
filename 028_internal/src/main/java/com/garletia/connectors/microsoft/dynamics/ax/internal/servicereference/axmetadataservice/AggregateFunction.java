package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AggregateFunction.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="AggregateFunction">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Avg"/>
 *     &lt;enumeration value="Sum"/>
 *     &lt;enumeration value="Min"/>
 *     &lt;enumeration value="Max"/>
 *     &lt;enumeration value="Count"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "AggregateFunction", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AggregateFunction {

	/**
	 * Each constant holds the exact schema literal. fromValue depends on this string and not on
	 * the constant name.
	 */
	@XmlEnumValue("Avg")
	AVG("Avg"), @XmlEnumValue("Sum")
	SUM("Sum"), @XmlEnumValue("Min")
	MIN("Min"), @XmlEnumValue("Max")
	MAX("Max"), @XmlEnumValue("Count")
	COUNT("Count");
	private final String value;

	AggregateFunction(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is a linear search over five constants, which is cheap. An unrecognised or null value
	 * throws IllegalArgumentException.
	 */
	public static AggregateFunction fromValue(String v) {
		for (AggregateFunction c : AggregateFunction.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
