package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response carrying the dependent components of the requested component as one entity collection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDependentComponentsResponse", propOrder = {
        "entityCollection"
})
public class RetrieveDependentComponentsResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null collection is written as an explicit nil element, not omitted.
    @XmlElement(name = "EntityCollection", nillable = true)
    protected EntityCollection entityCollection;

    /**
     * Obtiene el valor de la propiedad entityCollection.
     *
     * @return possible object is
     * {@link EntityCollection }
     */
    public EntityCollection getEntityCollection() {
        return entityCollection;
    }

    /**
     * Define el valor de la propiedad entityCollection.
     *
     * @param value allowed object is
     *              {@link EntityCollection }
     */
    public void setEntityCollection(EntityCollection value) {
        this.entityCollection = value;
    }

}
