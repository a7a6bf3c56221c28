package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.OrganizationResponseCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The collection type here is imported from the _7_1 package, not the _2012 one used by
 * ExecuteMultipleResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteTransactionResponse", propOrder = { "responses" })
public class ExecuteTransactionResponse extends OrganizationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// A null response collection is written as nil.
	@XmlElement(name = "Responses", nillable = true)
	protected OrganizationResponseCollection responses;

	/**
	 * Gets the value of the responses property.
	 * 
	 * @return possible object is {@link OrganizationResponseCollection }
	 * 
	 */
	public OrganizationResponseCollection getResponses() {
		return responses;
	}

	/**
	 * Sets the value of the responses property.
	 * 
	 * @param value
	 *            allowed object is {@link OrganizationResponseCollection }
	 * 
	 */
	public void setResponses(final OrganizationResponseCollection value) {
		this.responses = value;
	}
}
