/*
 * Holds the parameters of an entity-key retrieval as an OrganizationRequest that JAXB serializes
 * field by field. The elements are written in propOrder sequence: EntityLogicalName, LogicalName,
 * MetadataId, RetrieveAsIfPublished. The two string fields are nillable and are written as nil
 * when unset. The other two are not, so leaving them null omits their elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityKeyRequest", propOrder = {
    "entityLogicalName",
    "logicalName",
    "metadataId",
    "retrieveAsIfPublished"
})
public class RetrieveEntityKeyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "EntityLogicalName", nillable = true)
    protected String entityLogicalName;
    @XmlElement(name = "LogicalName", nillable = true)
    protected String logicalName;
    // Not nillable: a null Guid drops the MetadataId element from the XML entirely instead of
    // writing it as nil.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;
    // A boxed Boolean, so three states exist: null omits the element, while true and false are
    // written explicitly.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;


    public String getEntityLogicalName() {
        return entityLogicalName;
    }


    public void setEntityLogicalName(String value) {
        this.entityLogicalName = value;
    }


    public String getLogicalName() {
        return logicalName;
    }


    public void setLogicalName(String value) {
        this.logicalName = value;
    }


    public Guid getMetadataId() {
        return metadataId;
    }


    public void setMetadataId(Guid value) {
        this.metadataId = value;
    }


    public Boolean getRetrieveAsIfPublished() {
        return retrieveAsIfPublished;
    }


    public void setRetrieveAsIfPublished(Boolean value) {
        this.retrieveAsIfPublished = value;
    }

}
