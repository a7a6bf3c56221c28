/*
 * Holds the parameters of a relationship retrieval as an OrganizationRequest serialized by JAXB
 * through its fields, in the order MetadataId, Name, RetrieveAsIfPublished. Only Name is nillable.
 * Leaving either of the other two null omits its element instead of writing nil.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRelationshipRequest", propOrder = {
    "metadataId",
    "name",
    "retrieveAsIfPublished"
})
public class RetrieveRelationshipRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable: a null Guid drops the MetadataId element entirely.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // A boxed Boolean, so null (no element) differs from an explicit false.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;


    public Guid getMetadataId() {
        return metadataId;
    }


    public void setMetadataId(Guid value) {
        this.metadataId = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }


    public Boolean getRetrieveAsIfPublished() {
        return retrieveAsIfPublished;
    }


    public void setRetrieveAsIfPublished(Boolean value) {
        this.retrieveAsIfPublished = value;
    }

}
