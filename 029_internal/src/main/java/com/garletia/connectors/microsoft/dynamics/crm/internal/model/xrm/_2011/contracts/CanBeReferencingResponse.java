package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CanBeReferencingResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CanBeReferencingResponse", propOrder = {"canBeReferencing"})
public class CanBeReferencingResponse extends OrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Boxed Boolean so an absent answer stays null and is not read as false.
    @XmlElement(name = "CanBeReferencing")
    protected Boolean canBeReferencing;

    /**
     * Gets the value of the canBeReferencing property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getCanBeReferencing() {
        // Unboxing to boolean without a null check throws when the element was absent.
        return canBeReferencing;
    }

    /**
     * Sets the value of the canBeReferencing property.
     * 
     * @param value
     *     allowed object is {@link Boolean }
     * 
     */
    public void setCanBeReferencing(Boolean value) {
        this.canBeReferencing = value;
    }

}
