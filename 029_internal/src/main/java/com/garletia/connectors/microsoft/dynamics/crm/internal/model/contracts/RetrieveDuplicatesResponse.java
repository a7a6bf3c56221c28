package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response whose only element is DuplicateCollection, a collection of entities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDuplicatesResponse", propOrder = {
        "duplicateCollection"
})
public class RetrieveDuplicatesResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null value is written as an explicit nil element.
    @XmlElement(name = "DuplicateCollection", nillable = true)
    protected EntityCollection duplicateCollection;

    /**
     * Obtiene el valor de la propiedad duplicateCollection.
     *
     * @return possible object is
     * {@link EntityCollection }
     */
    public EntityCollection getDuplicateCollection() {
        return duplicateCollection;
    }

    /**
     * Define el valor de la propiedad duplicateCollection.
     *
     * @param value allowed object is
     *              {@link EntityCollection }
     */
    public void setDuplicateCollection(EntityCollection value) {
        this.duplicateCollection = value;
    }

}
