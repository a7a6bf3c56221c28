package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour TableInformation complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="TableInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TableGroup" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}TableGroup" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableInformation", propOrder = { "name", "tableGroup" })
public class TableInformation implements Serializable {

	// Changing this breaks Java deserialization of instances that were serialized with the current
	// class layout.
	private static final long serialVersionUID = 1L;

	// A null name is written as a nil element, while a null tableGroup is left out, since only
	// Name is nillable.
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "TableGroup")
	protected TableGroup tableGroup;

	/**
	 * Obtient la valeur de la propriété name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Définit la valeur de la propriété name.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Obtient la valeur de la propriété tableGroup.
	 * 
	 * @return possible object is {@link TableGroup }
	 * 
	 */
	public TableGroup getTableGroup() {
		return tableGroup;
	}

	/**
	 * Définit la valeur de la propriété tableGroup.
	 * 
	 * @param value allowed object is {@link TableGroup }
	 * 
	 */
	public void setTableGroup(TableGroup value) {
		this.tableGroup = value;
	}

}
