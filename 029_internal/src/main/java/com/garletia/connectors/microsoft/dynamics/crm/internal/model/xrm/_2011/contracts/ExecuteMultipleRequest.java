/*
 * JAXB request that batches organization requests. Requests holds an OrganizationRequestCollection
 * and Settings an ExecuteMultipleSettings, both taken from the 2012 contracts package and written
 * in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ExecuteMultipleSettings;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationRequestCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteMultipleRequest", propOrder = { "requests", "settings" })
public class ExecuteMultipleRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	// Both fields are nillable, so a null collection or settings object is sent as a nil element
	// rather than dropped.
	@XmlElement(name = "Requests", nillable = true)
	protected OrganizationRequestCollection requests;
	@XmlElement(name = "Settings", nillable = true)
	protected ExecuteMultipleSettings settings;

	// Returns the held collection directly. It is not created on demand, so it stays null until
	// set.
	public OrganizationRequestCollection getRequests() {
		return requests;
	}

	public void setRequests(final OrganizationRequestCollection value) {
		this.requests = value;
	}

	public ExecuteMultipleSettings getSettings() {
		return settings;
	}

	public void setSettings(final ExecuteMultipleSettings value) {
		this.settings = value;
	}

}
