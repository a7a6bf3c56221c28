package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RollupRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RollupRequest", propOrder = {
    "query",
    "rollupType",
    "target"
})
public class RollupRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 spans query, rollupType and target. Adding a field requires reconsidering it.
    private final static long serialVersionUID = 1L;
    // propOrder sends Query, RollupType and Target in that order. The field names must match the
    // propOrder entries exactly.
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;
    // Not nillable, so leaving rollupType null omits the RollupType element rather than sending
    // nil, unlike Query and Target.
    @XmlElement(name = "RollupType")
    protected RollupType rollupType;
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBase }
     *     
     */
    public QueryBase getQuery() {
        // Typed as QueryBase, so any subclass JAXB knows about can be set. Marshalling an unknown
        // subclass fails at runtime.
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
        this.query = value;
    }

    /**
     * Gets the value of the rollupType property.
     * 
     * @return
     *     possible object is
     *     {@link RollupType }
     *     
     */
    public RollupType getRollupType() {
        return rollupType;
    }

    /**
     * Sets the value of the rollupType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RollupType }
     *     
     */
    public void setRollupType(RollupType value) {
        // A null value removes the RollupType element from the output entirely.
        this.rollupType = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
