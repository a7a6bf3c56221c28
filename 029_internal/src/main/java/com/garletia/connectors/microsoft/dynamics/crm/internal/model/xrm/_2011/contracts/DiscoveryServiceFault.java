/*
 * JAXB fault type extending BaseServiceFault with an InnerFault element of its own type, so faults
 * can nest into a chain of any depth.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscoveryServiceFault", propOrder = { "innerFault" })
public class DiscoveryServiceFault extends BaseServiceFault implements Serializable {

	private static final long serialVersionUID = 1L;
	// Nillable, so a null inner fault, which ends the chain, is written as a nil element rather
	// than left out.
	@XmlElement(name = "InnerFault", nillable = true)
	protected DiscoveryServiceFault innerFault;

	/**
	 * Gets the value of the innerFault property.
	 * 
	 * @return possible object is {@link DiscoveryServiceFault }
	 */
	public DiscoveryServiceFault getInnerFault() {
		return innerFault;
	}

	public void setInnerFault(final DiscoveryServiceFault value) {
		this.innerFault = value;
	}
}
