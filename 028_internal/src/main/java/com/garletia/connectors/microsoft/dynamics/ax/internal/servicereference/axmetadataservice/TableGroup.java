package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour TableGroup.
 * 
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="TableGroup">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Miscellaneous"/>
 *     &lt;enumeration value="Parameter"/>
 *     &lt;enumeration value="Group"/>
 *     &lt;enumeration value="Main"/>
 *     &lt;enumeration value="Transaction"/>
 *     &lt;enumeration value="WorksheetHeader"/>
 *     &lt;enumeration value="WorksheetLine"/>
 *     &lt;enumeration value="Framework"/>
 *     &lt;enumeration value="Reference"/>
 *     &lt;enumeration value="Worksheet"/>
 *     &lt;enumeration value="TransactionHeader"/>
 *     &lt;enumeration value="TransactionLine"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TableGroup",
		namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum TableGroup {

	/**
	 * Each string must match its XmlEnumValue and the schema spelling exactly, including the camel
	 * case such as "WorksheetHeader", because fromValue compares case-sensitively.
	 */
	@XmlEnumValue("Miscellaneous")
	MISCELLANEOUS("Miscellaneous"), @XmlEnumValue("Parameter")
	PARAMETER("Parameter"), @XmlEnumValue("Group")
	GROUP("Group"), @XmlEnumValue("Main")
	MAIN("Main"), @XmlEnumValue("Transaction")
	TRANSACTION("Transaction"), @XmlEnumValue("WorksheetHeader")
	WORKSHEET_HEADER("WorksheetHeader"), @XmlEnumValue("WorksheetLine")
	WORKSHEET_LINE("WorksheetLine"), @XmlEnumValue("Framework")
	FRAMEWORK("Framework"), @XmlEnumValue("Reference")
	REFERENCE("Reference"), @XmlEnumValue("Worksheet")
	WORKSHEET("Worksheet"), @XmlEnumValue("TransactionHeader")
	TRANSACTION_HEADER("TransactionHeader"), @XmlEnumValue("TransactionLine")
	TRANSACTION_LINE("TransactionLine");

	private final String value;

	TableGroup(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Does a linear scan of the twelve constants, matching on the XML spelling and not the Java
	 * name: "TransactionLine" returns TRANSACTION_LINE, but "TRANSACTION_LINE" throws.
	 */
	public static TableGroup fromValue(String v) {
		for (TableGroup c : TableGroup.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
