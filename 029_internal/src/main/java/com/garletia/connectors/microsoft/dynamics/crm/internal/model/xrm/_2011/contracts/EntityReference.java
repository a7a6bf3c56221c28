/*
 * JAXB type that identifies one record by an Id Guid, optional KeyAttributes, LogicalName, Name
 * and RowVersion, marshalled in propOrder order through direct field access. The accessors only
 * read and write fields with no checks, so any mix of values, including all null, can be set.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.KeyAttributeCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityReference", propOrder = { "id", "keyAttributes", "logicalName", "name", "rowVersion" })
public class EntityReference implements Serializable {

	private static final long serialVersionUID = 1L;
	// The only element here that is not nillable: a null id is left out of the XML, while null
	// strings or key attributes become nil elements.
	@XmlElement(name = "Id")
	protected Guid id;
	@XmlElement(name = "KeyAttributes", nillable = true)
	protected KeyAttributeCollection keyAttributes;
	@XmlElement(name = "LogicalName", nillable = true)
	protected String logicalName;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "RowVersion", nillable = true)
	protected String rowVersion;

	public Guid getId() {
		return id;
	}

	public void setId(final Guid value) {
		this.id = value;
	}

	// Returns the stored collection object itself, not a copy, so changes made to it show in this
	// reference.
	public KeyAttributeCollection getKeyAttributes() {
		return keyAttributes;
	}

	public void setKeyAttributes(final KeyAttributeCollection value) {
		this.keyAttributes = value;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(final String value) {
		this.logicalName = value;
	}

	public String getName() {
		return name;
	}

	public void setName(final String value) {
		this.name = value;
	}

	public String getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(final String value) {
		this.rowVersion = value;
	}
}
