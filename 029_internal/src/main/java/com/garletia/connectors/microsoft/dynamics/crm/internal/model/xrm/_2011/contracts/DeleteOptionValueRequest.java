package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field access, so JAXB reads the fields directly and the getters and setters are
 * skipped. propOrder fixes the order the child elements are written in, and each name in it must
 * match a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOptionValueRequest", propOrder = { "attributeLogicalName", "entityLogicalName", "optionSetName",
		"solutionUniqueName", "value" })
public class DeleteOptionValueRequest extends OrganizationRequest implements Serializable {

	// Keep this at 1L unless the serialized form changes on purpose; a change breaks reading
	// instances serialized earlier.
	private static final long serialVersionUID = 1L;
	// nillable lets a null be written as an explicit nil element rather than being left out.
	@XmlElement(name = "AttributeLogicalName", nillable = true)
	protected String attributeLogicalName;
	@XmlElement(name = "EntityLogicalName", nillable = true)
	protected String entityLogicalName;
	@XmlElement(name = "OptionSetName", nillable = true)
	protected String optionSetName;
	@XmlElement(name = "SolutionUniqueName", nillable = true)
	protected String solutionUniqueName;
	// Value is not nillable, so a null Integer is left out of the XML instead of being written as
	// nil.
	@XmlElement(name = "Value")
	protected Integer value;

	/**
	 * Gets the value of the attributeLogicalName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getAttributeLogicalName() {
		return attributeLogicalName;
	}

	/**
	 * Sets the value of the attributeLogicalName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setAttributeLogicalName(final String value) {
		this.attributeLogicalName = value;
	}

	/**
	 * Gets the value of the entityLogicalName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getEntityLogicalName() {
		return entityLogicalName;
	}

	/**
	 * Sets the value of the entityLogicalName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEntityLogicalName(final String value) {
		this.entityLogicalName = value;
	}

	/**
	 * Gets the value of the optionSetName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getOptionSetName() {
		return optionSetName;
	}

	/**
	 * Sets the value of the optionSetName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setOptionSetName(final String value) {
		this.optionSetName = value;
	}

	/**
	 * Gets the value of the solutionUniqueName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getSolutionUniqueName() {
		return solutionUniqueName;
	}

	/**
	 * Sets the value of the solutionUniqueName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setSolutionUniqueName(final String value) {
		this.solutionUniqueName = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setValue(final Integer value) {
		this.value = value;
	}
}
