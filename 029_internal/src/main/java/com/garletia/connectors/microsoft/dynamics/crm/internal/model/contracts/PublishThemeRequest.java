package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one element, Target, given as an entity reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishThemeRequest", propOrder = { "target" })
public class PublishThemeRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// nillable is true, so null is sent as an explicit nil Target element.
	@XmlElement(name = "Target", nillable = true)
	protected EntityReference target;

	/**
	 * Gets the value of the target property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReference }
	 *     
	 */
	public EntityReference getTarget()
	{
		return target;
	}

	/**
	 * Sets the value of the target property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReference }
	 *     
	 */
	public void setTarget(EntityReference value)
	{
		this.target = value;
	}

}
