package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the delete-relationship request to XML with Name as its single child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRelationshipRequest", propOrder = { "name" })
public class DeleteRelationshipRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	// A null name is written as an explicit nil element rather than being left out.
	@XmlElement(name = "Name", nillable = true)
	protected String name;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(final String value) {
		this.name = value;
	}

}
