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
 * propOrder fixes the wire order of the four elements. An element arriving out of that order
 * breaks schema validation against the contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMembersBulkOperationRequest", propOrder = {
    "bulkOperationId",
    "bulkOperationSource",
    "entitySource",
    "query"
})
public class RetrieveMembersBulkOperationRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null id omits the element instead of sending nil.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    // A wrapper Integer, so it can stay unset; null omits the element. No range of values is
    // checked here.
    @XmlElement(name = "BulkOperationSource")
    protected Integer bulkOperationSource;
    // Same handling as bulkOperationSource: null leaves the element out of the request.
    @XmlElement(name = "EntitySource")
    protected Integer entitySource;
    // Nillable, so a null query is sent as an explicit nil element. Any QueryBase subtype is
    // marshalled with its runtime type.
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;

    /**
     * Gets the value of the bulkOperationId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    /**
     * Sets the value of the bulkOperationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

    /**
     * Gets the value of the bulkOperationSource property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBulkOperationSource() {
        return bulkOperationSource;
    }

    /**
     * Sets the value of the bulkOperationSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBulkOperationSource(Integer value) {
        this.bulkOperationSource = value;
    }

    /**
     * Gets the value of the entitySource property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEntitySource() {
        return entitySource;
    }

    /**
     * Sets the value of the entitySource property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEntitySource(Integer value) {
        this.entitySource = value;
    }

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBase }
     *     
     */
    public QueryBase getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryBase }
     *     
     */
    public void setQuery(QueryBase value) {
        // Stored as given; the query object is read at marshal time, not when it is set.
        this.query = value;
    }

}
