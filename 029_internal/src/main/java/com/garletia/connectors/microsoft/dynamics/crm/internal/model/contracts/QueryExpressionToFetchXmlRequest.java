package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with one element, Query, typed as the QueryBase base class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryExpressionToFetchXmlRequest", propOrder = { "query" })
public class QueryExpressionToFetchXmlRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// nillable is true, so a null query is sent as an explicit nil element.
	@XmlElement(name = "Query", nillable = true)
	protected QueryBase query;

	/**
	 * Gets the value of the query property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link QueryBase }
	 *     
	 */
	public QueryBase getQuery()
	{
		return query;
	}

	/**
	 * Sets the value of the query property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link QueryBase }
	 *     
	 */
	public void setQuery(QueryBase value)
	{
		this.query = value;
	}

}
