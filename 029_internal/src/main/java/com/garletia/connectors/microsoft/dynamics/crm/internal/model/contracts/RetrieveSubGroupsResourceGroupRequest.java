package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes query before resourceGroupId, following the order given in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSubGroupsResourceGroupRequest", propOrder = {
        "query",
        "resourceGroupId"
})
public class RetrieveSubGroupsResourceGroupRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // The field is typed as the abstract QueryBase, so the concrete query subclass has to be known
    // to the JAXB context for it to marshal.
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;
    // A null resourceGroupId is left out of the XML, while a null query is sent as nil.
    @XmlElement(name = "ResourceGroupId")
    protected Guid resourceGroupId;

    /**
     * Gets the value of the query property.
     *
     * @return possible object is
     * {@link QueryBase }
     */
    public QueryBase getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     *
     * @param value allowed object is
     *              {@link QueryBase }
     */
    public void setQuery(QueryBase value) {
        this.query = value;
    }

    /**
     * Gets the value of the resourceGroupId property.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getResourceGroupId() {
        return resourceGroupId;
    }

    /**
     * Sets the value of the resourceGroupId property.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setResourceGroupId(Guid value) {
        this.resourceGroupId = value;
    }

}
