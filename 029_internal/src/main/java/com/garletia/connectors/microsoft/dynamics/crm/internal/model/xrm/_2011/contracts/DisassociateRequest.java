package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements go out in the order RelatedEntities, Relationship, Target. Reordering the fields
 * does not change this; only propOrder does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisassociateRequest", propOrder = { "relatedEntities", "relationship", "target" })
public class DisassociateRequest extends OrganizationRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	// All three elements are nillable, so a null member is written as an explicit nil element.
	@XmlElement(name = "RelatedEntities", nillable = true)
	protected EntityReferenceCollection relatedEntities;
	@XmlElement(name = "Relationship", nillable = true)
	protected Relationship relationship;
	@XmlElement(name = "Target", nillable = true)
	protected EntityReference target;

	/**
	 * Gets the value of the relatedEntities property.
	 * 
	 * @return possible object is {@link EntityReferenceCollection }
	 * 
	 */
	public EntityReferenceCollection getRelatedEntities() {
		return relatedEntities;
	}

	/**
	 * Sets the value of the relatedEntities property.
	 * 
	 * @param value
	 *            allowed object is {@link EntityReferenceCollection }
	 * 
	 */
	public void setRelatedEntities(final EntityReferenceCollection value) {
		this.relatedEntities = value;
	}

	/**
	 * Gets the value of the relationship property.
	 * 
	 * @return possible object is {@link Relationship }
	 * 
	 */
	public Relationship getRelationship() {
		return relationship;
	}

	/**
	 * Sets the value of the relationship property.
	 * 
	 * @param value
	 *            allowed object is {@link Relationship }
	 * 
	 */
	public void setRelationship(final Relationship value) {
		this.relationship = value;
	}

	/**
	 * Gets the value of the target property.
	 * 
	 * @return possible object is {@link EntityReference }
	 * 
	 */
	public EntityReference getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 * 
	 * @param value
	 *            allowed object is {@link EntityReference }
	 * 
	 */
	public void setTarget(final EntityReference value) {
		this.target = value;
	}
}
