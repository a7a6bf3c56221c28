package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; this type is not a MetadataBase subclass and carries its own contracts
 * namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageInfo",
		namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts",
		propOrder = { "languageId", "specificLcid" })
public class LanguageInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "LanguageId", nillable = true)
	protected String languageId;
	// Not nillable, so a null here is omitted from output instead of written as xsi:nil; the
	// wrapper type lets absence be represented.
	@XmlElement(name = "SpecificLcid")
	protected Integer specificLcid;

	/**
	 * Gets the value of the languageId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Sets the value of the languageId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLanguageId(String value) {
		this.languageId = value;
	}

	/**
	 * Gets the value of the specificLcid property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getSpecificLcid() {
		return specificLcid;
	}

	/**
	 * Sets the value of the specificLcid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setSpecificLcid(Integer value) {
		this.specificLcid = value;
	}

}
