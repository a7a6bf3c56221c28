/*
 * Holds the parameters of an entity metadata retrieval as an OrganizationRequest that JAXB
 * serializes through its fields. The elements are written in propOrder sequence: EntityFilters,
 * LogicalName, MetadataId, RetrieveAsIfPublished. Only LogicalName is nillable. A null in any
 * other field therefore leaves that element out of the XML rather than marking it nil.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityFilters;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityRequest", propOrder = {
    "entityFilters",
    "logicalName",
    "metadataId",
    "retrieveAsIfPublished"
})
public class RetrieveEntityRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable: leaving this null omits the EntityFilters element, whereas setting a value
    // writes it.
    @XmlElement(name = "EntityFilters")
    protected EntityFilters entityFilters;
    @XmlElement(name = "LogicalName", nillable = true)
    protected String logicalName;
    // Not nillable like EntityFilters: a null Guid drops the element, unlike LogicalName, which is
    // written as nil.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;
    // A boxed Boolean, so null (element omitted) stays distinct from an explicit false.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;


    public EntityFilters getEntityFilters() {
        return entityFilters;
    }


    public void setEntityFilters(EntityFilters value) {
        this.entityFilters = value;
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
