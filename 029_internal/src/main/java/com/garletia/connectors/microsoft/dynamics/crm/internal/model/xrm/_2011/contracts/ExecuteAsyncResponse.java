/*
 * JAXB response type that adds one AsyncJobId element, a Guid, to what OrganizationResponse
 * carries.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteAsyncResponse", propOrder = { "asyncJobId" })
public class ExecuteAsyncResponse extends OrganizationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Not nillable, so a null id is omitted from the XML instead of being written as a nil
	// element.
	@XmlElement(name = "AsyncJobId")
	protected Guid asyncJobId;

	/**
	 * Gets the value of the asyncJobId property.
	 * 
	 */
	public Guid getAsyncJobId() {
		return asyncJobId;
	}

	// Stores the given Guid reference as is, with no copy or check.
	public void setAsyncJobId(final Guid value) {
		this.asyncJobId = value;
	}
}
