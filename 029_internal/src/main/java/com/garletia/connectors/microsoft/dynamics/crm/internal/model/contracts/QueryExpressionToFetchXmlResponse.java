package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one string element, FetchXml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryExpressionToFetchXmlResponse", propOrder = { "fetchXml" })
public class QueryExpressionToFetchXmlResponse extends OrganizationResponse implements Serializable
{

	private static final long serialVersionUID = 1L;
	// nillable is true, so a nil or missing element both unmarshal to null, and callers must
	// handle that case.
	@XmlElement(name = "FetchXml", nillable = true)
	protected String fetchXml;

	/**
	 * Gets the value of the fetchXml property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getFetchXml()
	{
		return fetchXml;
	}

	/**
	 * Sets the value of the fetchXml property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFetchXml(String value)
	{
		this.fetchXml = value;
	}

}
