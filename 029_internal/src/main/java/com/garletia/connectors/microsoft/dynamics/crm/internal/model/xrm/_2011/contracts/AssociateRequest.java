package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AssociateRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociateRequest", propOrder = {"relatedEntities", "relationship", "target"})
public class AssociateRequest extends OrganizationRequest implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // propOrder fixes element order as RelatedEntities, Relationship, Target; renaming or
    // reordering fields changes the XML written.
    @XmlElement(name = "RelatedEntities", nillable = true)
    protected EntityReferenceCollection relatedEntities;
    // nillable means a null is written as an explicit nil element rather than left out.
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
        // May return null; unlike the list wrappers, nothing here creates a default value.
        return relatedEntities;
    }

    /**
     * Sets the value of the relatedEntities property.
     * 
     * @param value
     *     allowed object is {@link EntityReferenceCollection }
     * 
     */
    public void setRelatedEntities(EntityReferenceCollection value) {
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
     *     allowed object is {@link Relationship }
     * 
     */
    public void setRelationship(Relationship value) {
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
     *     allowed object is {@link EntityReference }
     * 
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
