package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single inner request under the Request element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteAsyncRequest", propOrder = { "request" })
public class ExecuteAsyncRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	// The request field has the base type, so any subclass of OrganizationRequest can be nested
	// here.
	@XmlElement(name = "Request", nillable = true)
	protected OrganizationRequest request;

	/**
	 * Gets the value of the request property.
	 * 
	 * @return possible object is {@link OrganizationRequest }
	 * 
	 */
	public OrganizationRequest getRequest() {
		return request;
	}

	/**
	 * Sets the value of the request property.
	 * 
	 * @param value
	 *            allowed object is {@link OrganizationRequest }
	 * 
	 */
	public void setRequest(final OrganizationRequest value) {
		this.request = value;
	}
}
