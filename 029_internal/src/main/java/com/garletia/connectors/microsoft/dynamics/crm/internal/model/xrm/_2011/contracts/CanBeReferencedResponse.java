package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CanBeReferencedResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CanBeReferencedResponse", propOrder = {"canBeReferenced"})
public class CanBeReferencedResponse extends OrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Boxed Boolean so an absent answer stays null and is not read as false.
    @XmlElement(name = "CanBeReferenced")
    protected Boolean canBeReferenced;

    /**
     * Gets the value of the canBeReferenced property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getCanBeReferenced() {
        // Unboxing to boolean without a null check throws when the element was absent.
        return canBeReferenced;
    }

    /**
     * Sets the value of the canBeReferenced property.
     * 
     * @param value
     *     allowed object is {@link Boolean }
     * 
     */
    public void setCanBeReferenced(Boolean value) {
        this.canBeReferenced = value;
    }

}
