package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one string element, ParameterXml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishXmlRequest", propOrder = { "parameterXml" })
public class PublishXmlRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// nillable is true, so null becomes a nil element, while an empty string is sent as an empty
	// element.
	@XmlElement(name = "ParameterXml", nillable = true)
	protected String parameterXml;

	/**
	 * Gets the value of the parameterXml property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getParameterXml()
	{
		return parameterXml;
	}

	/**
	 * Sets the value of the parameterXml property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setParameterXml(String value)
	{
		this.parameterXml = value;
	}

}
