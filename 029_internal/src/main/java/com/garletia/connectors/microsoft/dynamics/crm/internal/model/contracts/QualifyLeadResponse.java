package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReferenceCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one element, CreatedEntities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifyLeadResponse", propOrder = { "createdEntities" })
public class QualifyLeadResponse extends OrganizationResponse implements Serializable
{

	private static final long serialVersionUID = 1L;
	// nillable is true, so a nil element and a missing element both leave this field null; callers
	// must check for null before reading it.
	@XmlElement(name = "CreatedEntities", nillable = true)
	protected EntityReferenceCollection createdEntities;

	/**
	 * Gets the value of the createdEntities property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReferenceCollection }
	 *     
	 */
	public EntityReferenceCollection getCreatedEntities()
	{
		return createdEntities;
	}

	/**
	 * Sets the value of the createdEntities property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReferenceCollection }
	 *     
	 */
	public void setCreatedEntities(EntityReferenceCollection value)
	{
		this.createdEntities = value;
	}

}
