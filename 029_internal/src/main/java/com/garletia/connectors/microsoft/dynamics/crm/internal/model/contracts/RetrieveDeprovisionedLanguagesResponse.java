/*
 * Holds the reply to the deprovisioned-languages request as one ArrayOfint. JAXB fills the field
 * on unmarshalling, and callers then read it through the getter.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfint;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the field directly and does not go through the getter or setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDeprovisionedLanguagesResponse", propOrder = {
        "retrieveDeprovisionedLanguages"
})
public class RetrieveDeprovisionedLanguagesResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // With nillable, a null field is written as an explicit xsi:nil element rather than left out,
    // and a nil element reads back as null.
    @XmlElement(name = "RetrieveDeprovisionedLanguages", nillable = true)
    protected ArrayOfint retrieveDeprovisionedLanguages;

    /**
     * Obtiene el valor de la propiedad retrieveDeprovisionedLanguages.
     *
     * @return possible object is
     * {@link ArrayOfint }
     */
    public ArrayOfint getRetrieveDeprovisionedLanguages() {
        // Hands back the stored object itself, so changes made by the caller show up in this
        // response.
        return retrieveDeprovisionedLanguages;
    }

    /**
     * Define el valor de la propiedad retrieveDeprovisionedLanguages.
     *
     * @param value allowed object is
     *              {@link ArrayOfint }
     */
    public void setRetrieveDeprovisionedLanguages(ArrayOfint value) {
        // Keeps the given reference without copying it, and null is accepted.
        this.retrieveDeprovisionedLanguages = value;
    }

}
