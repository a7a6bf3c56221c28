/*
 * Holds the reply to a multi-record retrieval as an OrganizationResponse whose single
 * EntityCollection element JAXB binds to the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMultipleResponse", propOrder = {
    "entityCollection"
})
public class RetrieveMultipleResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil element leaves this null; getEntityCollection then returns null, not an
    // empty collection.
    @XmlElement(name = "EntityCollection", nillable = true)
    protected EntityCollection entityCollection;


    public EntityCollection getEntityCollection() {
        return entityCollection;
    }


    public void setEntityCollection(EntityCollection value) {
        this.entityCollection = value;
    }

}
