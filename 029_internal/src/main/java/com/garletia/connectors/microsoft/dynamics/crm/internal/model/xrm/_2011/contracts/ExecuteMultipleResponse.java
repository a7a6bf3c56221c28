package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationResponseCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * IsFaulted is written before Responses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteMultipleResponse", propOrder = { "isFaulted", "responses" })
public class ExecuteMultipleResponse extends OrganizationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// IsFaulted is not nillable, so a null here is left out of the XML. A Boolean rather than a
	// boolean lets the flag be absent.
	@XmlElement(name = "IsFaulted")
	protected Boolean isFaulted;
	// A null response collection is written as nil.
	@XmlElement(name = "Responses", nillable = true)
	protected OrganizationResponseCollection responses;

	/**
	 * Gets the value of the isFaulted property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean getIsFaulted() {
		return isFaulted;
	}

	/**
	 * Sets the value of the isFaulted property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setIsFaulted(final Boolean value) {
		this.isFaulted = value;
	}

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
