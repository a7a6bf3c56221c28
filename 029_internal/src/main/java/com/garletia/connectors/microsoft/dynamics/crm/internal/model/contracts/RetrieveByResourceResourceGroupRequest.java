package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class for RetrieveByResourceResourceGroupRequest complex type.
 *
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 * &lt;complexType name="RetrieveByResourceResourceGroupRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *         &lt;element name="ResourceId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveByResourceResourceGroupRequest", propOrder = { "query", "resourceId" })
@SuppressWarnings({ "WeakerAccess" })
public class RetrieveByResourceResourceGroupRequest extends OrganizationRequest implements Serializable
{

	// Fixed version id; altering it breaks deserialization of stored instances.
	private final static long serialVersionUID = 1L;
	// Null is written as an explicit nil Query element.
	@XmlElement(name = "Query", nillable = true)
	protected QueryBase query;
	// Not nillable, so a null resourceId is omitted rather than sent as nil.
	@XmlElement(name = "ResourceId")
	protected Guid resourceId;

	/**
	 * Gets the value of the query property.
	 *
	 * @return possible object is {@link QueryBase }
	 *
	 */
	public QueryBase getQuery()
	{
		// Null when no query was supplied or it arrived as nil.
		return query;
	}

	/**
	 * Sets the value of the query property.
	 *
	 * @param value allowed object is {@link QueryBase }
	 *
	 */
	public void setQuery(QueryBase value)
	{
		// On the wire, Query is always ahead of ResourceId because of propOrder.
		this.query = value;
	}

	/**
	 * Gets the value of the resourceId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getResourceId()
	{
		// Null means the ResourceId element was absent.
		return resourceId;
	}

	/**
	 * Sets the value of the resourceId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setResourceId(Guid value)
	{
		// The reference is stored directly.
		this.resourceId = value;
	}

}
