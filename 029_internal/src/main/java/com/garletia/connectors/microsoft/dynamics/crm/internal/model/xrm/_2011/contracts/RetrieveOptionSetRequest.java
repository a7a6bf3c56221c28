/*
 * Holds the parameters of an option-set retrieval as an OrganizationRequest serialized by JAXB
 * through its fields, in the order MetadataId, Name, RetrieveAsIfPublished. Only Name is nillable.
 * A null in either of the other fields omits that element instead of writing nil.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveOptionSetRequest", propOrder = {
    "metadataId",
    "name",
    "retrieveAsIfPublished"
})
public class RetrieveOptionSetRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable: a null Guid leaves MetadataId out of the XML.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // A boxed Boolean, so null (element omitted) is distinct from an explicit false.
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
