/*
 * JAXB wrapper holding a list of EntityReference items, each marshalled as a repeated
 * EntityReference element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityReferenceCollection", propOrder = { "entityReferences" })
public class EntityReferenceCollection implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "EntityReference", nillable = true)
	protected List<EntityReference> entityReferences;

	// Creates an empty ArrayList when the field is null and returns the live list, so adding to it
	// changes this object. After setEntityReferences(null), the next call makes a fresh empty
	// list.
	public List<EntityReference> getEntityReferences() {
		if (this.entityReferences == null) {
			this.entityReferences = new ArrayList<EntityReference>();
		}
		return this.entityReferences;
	}

	public void setEntityReferences(final List<EntityReference> value) {
		this.entityReferences = value;
	}
}
