package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CanManyToManyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CanManyToManyResponse", propOrder = {"canManyToMany"})
public class CanManyToManyResponse extends OrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Boxed Boolean so an absent answer stays null and is not read as false.
    @XmlElement(name = "CanManyToMany")
    protected Boolean canManyToMany;

    /**
     * Gets the value of the canManyToMany property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getCanManyToMany() {
        // Unboxing to boolean without a null check throws when the element was absent.
        return canManyToMany;
    }

    /**
     * Sets the value of the canManyToMany property.
     * 
     * @param value
     *     allowed object is {@link Boolean }
     * 
     */
    public void setCanManyToMany(Boolean value) {
        this.canManyToMany = value;
    }

}
