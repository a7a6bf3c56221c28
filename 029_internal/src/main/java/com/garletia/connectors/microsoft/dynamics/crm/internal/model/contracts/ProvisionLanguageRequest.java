package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; the XML type name must stay ProvisionLanguageRequest for the contract to
 * match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProvisionLanguageRequest", propOrder = { "language" })
public class ProvisionLanguageRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Boxed Integer, so null means the Language element is absent; it is not nillable, so null is
	// omitted rather than sent as nil.
	@XmlElement(name = "Language")
	protected Integer language;

	/**
	 * Gets the value of the language property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getLanguage()
	{
		return language;
	}

	/**
	 * Sets the value of the language property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setLanguage(Integer value)
	{
		this.language = value;
	}

}
