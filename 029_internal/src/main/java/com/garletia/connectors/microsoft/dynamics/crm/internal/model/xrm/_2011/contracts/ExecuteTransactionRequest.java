package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationRequestCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests are written before ReturnResponses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteTransactionRequest", propOrder = { "requests", "returnResponses" })
public class ExecuteTransactionRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Requests", nillable = true)
	protected OrganizationRequestCollection requests;
	// ReturnResponses is a nillable Boolean, so null is written as nil rather than as false.
	@XmlElement(name = "ReturnResponses", nillable = true)
	protected Boolean returnResponses;

	/**
	 * Gets the value of the requests property.
	 * 
	 * @return possible object is {@link OrganizationRequestCollection }
	 * 
	 */
	public OrganizationRequestCollection getRequests() {
		return requests;
	}

	/**
	 * Sets the value of the requests property.
	 * 
	 * @param value
	 *            allowed object is {@link OrganizationRequestCollection }
	 * 
	 */
	public void setRequests(final OrganizationRequestCollection value) {
		this.requests = value;
	}

	/**
	 * Gets the value of the returnResponses property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean getReturnResponses() {
		return returnResponses;
	}

	/**
	 * Sets the value of the returnResponses property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setReturnResponses(final Boolean value) {
		this.returnResponses = value;
	}
}
