package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ArrayOfMissingComponent is in this same package, so no import is needed; it must still be in the
 * JAXB context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMissingComponentsResponse", propOrder = {
    "missingComponents"
})
public class RetrieveMissingComponentsResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil element unmarshals to null rather than an empty array; callers must check
    // for null.
    @XmlElement(name = "MissingComponents", nillable = true)
    protected ArrayOfMissingComponent missingComponents;

    /**
     * Gets the value of the missingComponents property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMissingComponent }
     *     
     */
    public ArrayOfMissingComponent getMissingComponents() {
        return missingComponents;
    }

    /**
     * Sets the value of the missingComponents property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMissingComponent }
     *     
     */
    public void setMissingComponents(ArrayOfMissingComponent value) {
        // The reference is stored as given, with no copy made.
        this.missingComponents = value;
    }

}
