package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order follows propOrder: ListId, MembersId, OverrideorRemove. Keep this list in step
 * with the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifyMemberListRequest", propOrder = { "listId", "membersId", "overrideorRemove" })
public class QualifyMemberListRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Not nillable, so a null list id is omitted from the XML.
	@XmlElement(name = "ListId")
	protected Guid listId;
	// nillable is true, so null is sent as a nil MembersId rather than omitted; an empty
	// ArrayOfguid is a different value from null.
	@XmlElement(name = "MembersId", nillable = true)
	protected ArrayOfguid membersId;
	// Boxed Boolean; null omits the element instead of sending false.
	@XmlElement(name = "OverrideorRemove")
	protected Boolean overrideorRemove;

	/**
	 * Gets the value of the listId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Guid }
	 *     
	 */
	public Guid getListId()
	{
		return listId;
	}

	/**
	 * Sets the value of the listId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Guid }
	 *     
	 */
	public void setListId(Guid value)
	{
		this.listId = value;
	}

	/**
	 * Gets the value of the membersId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfguid }
	 *     
	 */
	public ArrayOfguid getMembersId()
	{
		return membersId;
	}

	/**
	 * Sets the value of the membersId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfguid }
	 *     
	 */
	public void setMembersId(ArrayOfguid value)
	{
		this.membersId = value;
	}

	/**
	 * Gets the value of the overrideorRemove property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getOverrideorRemove()
	{
		return overrideorRemove;
	}

	/**
	 * Sets the value of the overrideorRemove property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setOverrideorRemove(Boolean value)
	{
		this.overrideorRemove = value;
	}

}
