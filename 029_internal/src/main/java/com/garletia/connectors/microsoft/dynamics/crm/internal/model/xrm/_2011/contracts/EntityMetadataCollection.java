package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a list of metadata entries, each written as its own EntityMetadata element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityMetadataCollection", propOrder = { "entityMetadatas" })
public class EntityMetadataCollection implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "EntityMetadata", nillable = true)
	protected List<EntityMetadata> entityMetadatas;

	/**
	 * Gets the value of the entityMetadatas property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEntityMetadatas().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EntityMetadata }
	 */
	public List<EntityMetadata> getEntityMetadatas() {
		// The list is created on first access, so this getter never returns null. An absent list
		// reads back as an empty one.
		if (this.entityMetadatas == null) {
			this.entityMetadatas = new ArrayList<EntityMetadata>();
		}
		return this.entityMetadatas;
	}

	// Replaces the list reference as given. A null here is turned back into an empty list on the
	// next get.
	public void setEntityMetadatas(final List<EntityMetadata> value) {
		this.entityMetadatas = value;
	}
}
