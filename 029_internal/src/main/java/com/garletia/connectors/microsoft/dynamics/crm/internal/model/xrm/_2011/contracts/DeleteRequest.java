/*
 * JAXB-bound delete request whose fields map directly to the ConcurrencyBehavior and Target
 * elements, in the order propOrder fixes.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.ConcurrencyBehavior;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access the fields themselves are bound, so the accessors below play no part in
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRequest", propOrder = { "concurrencyBehavior", "target" })
public class DeleteRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	// Not nillable, so a null value leaves the element out entirely, whereas a null target is
	// written as a nil Target element.
	@XmlElement(name = "ConcurrencyBehavior")
	protected ConcurrencyBehavior concurrencyBehavior;
	@XmlElement(name = "Target", nillable = true)
	protected EntityReference target;

	public ConcurrencyBehavior getConcurrencyBehavior() {
		return concurrencyBehavior;
	}

	public void setConcurrencyBehavior(final ConcurrencyBehavior value) {
		this.concurrencyBehavior = value;
	}

	public EntityReference getTarget() {
		return target;
	}

	public void setTarget(final EntityReference value) {
		this.target = value;
	}
}
