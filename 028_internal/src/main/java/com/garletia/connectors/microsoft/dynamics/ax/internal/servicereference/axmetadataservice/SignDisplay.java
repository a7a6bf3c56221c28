package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour SignDisplay.
 * 
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SignDisplay">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Prefixed"/>
 *     &lt;enumeration value="Suffixed"/>
 *     &lt;enumeration value="Parentheses"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SignDisplay",
		namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum SignDisplay {

	/**
	 * Each constant's string must match its XmlEnumValue and schema spelling exactly, because
	 * fromValue compares it case-sensitively.
	 */
	@XmlEnumValue("Unspecified")
	UNSPECIFIED("Unspecified"), @XmlEnumValue("Auto")
	AUTO("Auto"), @XmlEnumValue("None")
	NONE("None"), @XmlEnumValue("Prefixed")
	PREFIXED("Prefixed"), @XmlEnumValue("Suffixed")
	SUFFIXED("Suffixed"), @XmlEnumValue("Parentheses")
	PARENTHESES("Parentheses");

	private final String value;

	SignDisplay(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Does a linear scan of the six constants. Given "Auto" it returns AUTO, while "auto" or null
	 * throws IllegalArgumentException.
	 */
	public static SignDisplay fromValue(String v) {
		for (SignDisplay c : SignDisplay.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// The message is the rejected input itself, so a null input gives the message "null".
		throw new IllegalArgumentException(v);
	}

}
