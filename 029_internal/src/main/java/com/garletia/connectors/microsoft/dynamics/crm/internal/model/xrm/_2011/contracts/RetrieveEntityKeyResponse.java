/*
 * Holds the reply to an entity-key retrieval as an OrganizationResponse with one EntityKeyMetadata
 * element, bound by JAXB through the field. The metadata type comes from the _7_1 metadata
 * package.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata.EntityKeyMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityKeyResponse", propOrder = {
    "entityKeyMetadata"
})
public class RetrieveEntityKeyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil element unmarshals to null and getEntityKeyMetadata can return null.
    @XmlElement(name = "EntityKeyMetadata", nillable = true)
    protected EntityKeyMetadata entityKeyMetadata;


    public EntityKeyMetadata getEntityKeyMetadata() {
        return entityKeyMetadata;
    }


    public void setEntityKeyMetadata(EntityKeyMetadata value) {
        this.entityKeyMetadata = value;
    }

}
