package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one ordered element, DuplicateRuleId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishDuplicateRuleRequest", propOrder = { "duplicateRuleId" })
public class PublishDuplicateRuleRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Not nillable, so a null id drops the element from the XML instead of emitting a nil marker.
	@XmlElement(name = "DuplicateRuleId")
	protected Guid duplicateRuleId;

	/**
	 * Gets the value of the duplicateRuleId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Guid }
	 *     
	 */
	public Guid getDuplicateRuleId()
	{
		return duplicateRuleId;
	}

	/**
	 * Sets the value of the duplicateRuleId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Guid }
	 *     
	 */
	public void setDuplicateRuleId(Guid value)
	{
		this.duplicateRuleId = value;
	}

}
