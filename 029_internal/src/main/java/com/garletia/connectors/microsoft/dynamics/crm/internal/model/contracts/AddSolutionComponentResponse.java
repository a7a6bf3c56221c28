package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns the app component id.
 *
 *
 *
 * <p>
 * Java class for AddSolutionComponentResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddSolutionComponentResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddSolutionComponentResponse", propOrder = "id")
public class AddSolutionComponentResponse extends OrganizationResponse implements Serializable {

	/**
	 * Fixed serialization version for a response holding a single id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Bound through its XmlElement annotation to the schema's id element.
	 */
	@XmlElement(name = "id")
	protected Guid id;

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setId(Guid value) {
		id = value;
	}

}
