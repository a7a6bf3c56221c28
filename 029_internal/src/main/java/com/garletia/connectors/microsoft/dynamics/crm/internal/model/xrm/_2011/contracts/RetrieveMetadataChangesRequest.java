/*
 * Holds the parameters of a metadata-changes retrieval as an OrganizationRequest that JAXB
 * serializes through its fields. The elements are written in the order ClientVersionStamp,
 * DeletedMetadataFilters, Query. The stamp and the query are nillable and are written as nil when
 * null. The filters field is not nillable, so null omits it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query.DeletedMetadataFilters;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query.EntityQueryExpression;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMetadataChangesRequest", propOrder = {
    "clientVersionStamp",
    "deletedMetadataFilters",
    "query"
})
public class RetrieveMetadataChangesRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A plain string, so the class does not check its format; it is passed through as set and
    // written as nil when null.
    @XmlElement(name = "ClientVersionStamp", nillable = true)
    protected String clientVersionStamp;
    // Not nillable: a null value drops the DeletedMetadataFilters element instead of writing nil.
    @XmlElement(name = "DeletedMetadataFilters")
    protected DeletedMetadataFilters deletedMetadataFilters;
    @XmlElement(name = "Query", nillable = true)
    protected EntityQueryExpression query;


    public String getClientVersionStamp() {
        return clientVersionStamp;
    }


    public void setClientVersionStamp(String value) {
        this.clientVersionStamp = value;
    }


    public DeletedMetadataFilters getDeletedMetadataFilters() {
        return deletedMetadataFilters;
    }


    public void setDeletedMetadataFilters(DeletedMetadataFilters value) {
        this.deletedMetadataFilters = value;
    }


    public EntityQueryExpression getQuery() {
        return query;
    }


    public void setQuery(EntityQueryExpression value) {
        this.query = value;
    }

}
