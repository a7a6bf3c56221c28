/*
 * Holds the reply to a relationship retrieval as an OrganizationResponse with one
 * RelationshipMetadata element, bound by JAXB to the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.RelationshipMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRelationshipResponse", propOrder = {
    "relationshipMetadata"
})
public class RetrieveRelationshipResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Typed as RelationshipMetadataBase, so the getter returns the base type. The field is null
    // when the element arrives as nil.
    @XmlElement(name = "RelationshipMetadata", nillable = true)
    protected RelationshipMetadataBase relationshipMetadata;


    public RelationshipMetadataBase getRelationshipMetadata() {
        return relationshipMetadata;
    }


    public void setRelationshipMetadata(RelationshipMetadataBase value) {
        this.relationshipMetadata = value;
    }

}
