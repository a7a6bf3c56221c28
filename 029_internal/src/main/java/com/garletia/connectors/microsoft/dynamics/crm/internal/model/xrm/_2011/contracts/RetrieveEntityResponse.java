/*
 * Holds the reply to an entity metadata retrieval as an OrganizationResponse with one
 * EntityMetadata element, which JAXB binds directly to the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityResponse", propOrder = {
    "entityMetadata"
})
public class RetrieveEntityResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: a nil element in the reply leaves this null, so callers of getEntityMetadata must
    // allow for null.
    @XmlElement(name = "EntityMetadata", nillable = true)
    protected EntityMetadata entityMetadata;


    public EntityMetadata getEntityMetadata() {
        return entityMetadata;
    }


    public void setEntityMetadata(EntityMetadata value) {
        this.entityMetadata = value;
    }

}
