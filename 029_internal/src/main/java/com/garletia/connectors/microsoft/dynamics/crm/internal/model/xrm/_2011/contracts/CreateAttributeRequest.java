package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CreateAttributeRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateAttributeRequest", propOrder = {"attribute", "entityName", "solutionUniqueName"})
public class CreateAttributeRequest extends OrganizationRequest implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // propOrder writes Attribute, EntityName, SolutionUniqueName in that order; all three are
    // nillable and sent as nil when null.
    @XmlElement(name = "Attribute", nillable = true)
    protected AttributeMetadata attribute;
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the attribute property.
     * 
     * @return possible object is {@link AttributeMetadata }
     * 
     */
    public AttributeMetadata getAttribute() {
        // May return null; no default metadata is created.
        return attribute;
    }

    /**
     * Sets the value of the attribute property.
     * 
     * @param value
     *     allowed object is {@link AttributeMetadata }
     * 
     */
    public void setAttribute(AttributeMetadata value) {
        this.attribute = value;
    }

    /**
     * Gets the value of the entityName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Sets the value of the entityName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

    /**
     * Gets the value of the solutionUniqueName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSolutionUniqueName() {
        // May return null; null is written as an explicit nil element.
        return solutionUniqueName;
    }

    /**
     * Sets the value of the solutionUniqueName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setSolutionUniqueName(String value) {
        this.solutionUniqueName = value;
    }

}
