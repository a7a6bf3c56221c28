/*
 * Binds the four join-mode strings of the metadata-service enums namespace to Java constants for
 * JAXB. Each constant keeps its exact wire string, so value() and fromValue() convert in both
 * directions.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JoinMode",
		namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum JoinMode {

	@XmlEnumValue("InnerJoin")
	INNER_JOIN("InnerJoin"), @XmlEnumValue("OuterJoin") OUTER_JOIN(
			"OuterJoin"), @XmlEnumValue("ExistJoin") EXIST_JOIN(
					"ExistJoin"), @XmlEnumValue("NotExistJoin") NOT_EXIST_JOIN("NotExistJoin");
	private final String value;

	JoinMode(final String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants in declaration order and matches the string exactly and
	 * case-sensitively. "ExistJoin" yields EXIST_JOIN, while "existjoin", null or an unknown name
	 * throws.
	 */
	public static JoinMode fromValue(final String v) {
		for (JoinMode c : JoinMode.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
