package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A query given as one string in the Query element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FetchExpression", propOrder = { "query" })
public class FetchExpression extends QueryBase implements Serializable {

	private static final long serialVersionUID = 1L;
	// A null query is written as nil rather than left out.
	@XmlElement(name = "Query", nillable = true)
	protected String query;

	/**
	 * Gets the value of the query property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Sets the value of the query property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setQuery(final String value) {
		this.query = value;
	}
}
