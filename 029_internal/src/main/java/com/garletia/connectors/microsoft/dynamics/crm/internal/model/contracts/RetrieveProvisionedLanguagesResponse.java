/*
 * Reply that carries a single RetrieveProvisionedLanguages element, an ArrayOfint, in addition to
 * whatever OrganizationResponse already maps. JAXB reads and writes the field directly, and the
 * getter and setter simply expose it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfint;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProvisionedLanguagesResponse", propOrder = {
        "retrieveProvisionedLanguages"
})
public class RetrieveProvisionedLanguagesResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so a null field is written as an element with xsi:nil="true" rather than left out,
    // and such an element reads back as null.
    @XmlElement(name = "RetrieveProvisionedLanguages", nillable = true)
    protected ArrayOfint retrieveProvisionedLanguages;

    /**
     * Gets the value of the retrieveProvisionedLanguages property.
     *
     * @return possible object is
     * {@link ArrayOfint }
     */
    public ArrayOfint getRetrieveProvisionedLanguages() {
        return retrieveProvisionedLanguages;
    }

    /**
     * Sets the value of the retrieveProvisionedLanguages property.
     *
     * @param value allowed object is
     *              {@link ArrayOfint }
     */
    public void setRetrieveProvisionedLanguages(ArrayOfint value) {
        // Keeps the given reference, so later changes to that ArrayOfint show through this
        // response.
        this.retrieveProvisionedLanguages = value;
    }

}
