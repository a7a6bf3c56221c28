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
 * Class for RetrieveByGroupResourceRequest complex type.
 *
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 * &lt;complexType name="RetrieveByGroupResourceRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *         &lt;element name="ResourceGroupId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveByGroupResourceRequest", propOrder = { "query", "resourceGroupId" })
@SuppressWarnings({ "WeakerAccess" })
public class RetrieveByGroupResourceRequest extends OrganizationRequest implements Serializable
{

	// Fixed at 1L; change it only for an incompatible field change.
	private final static long serialVersionUID = 1L;
	// nillable, so a null query marshals as an explicit nil Query element.
	@XmlElement(name = "Query", nillable = true)
	protected QueryBase query;
	// Without nillable, a null resourceGroupId leaves the element out instead of writing nil.
	@XmlElement(name = "ResourceGroupId")
	protected Guid resourceGroupId;

	/**
	 * Gets the value of the query property.
	 *
	 * @return possible object is {@link QueryBase }
	 *
	 */
	public QueryBase getQuery()
	{
		// Null if the request was built without a query or received one as nil.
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
		// Query always comes before ResourceGroupId on the wire because of propOrder.
		this.query = value;
	}

	/**
	 * Gets the value of the resourceGroupId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getResourceGroupId()
	{
		// Null means the element was absent.
		return resourceGroupId;
	}

	/**
	 * Sets the value of the resourceGroupId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setResourceGroupId(Guid value)
	{
		// Stored as given; the Guid is not copied.
		this.resourceGroupId = value;
	}

}
