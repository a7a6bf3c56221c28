package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveByResourcesServiceRequest complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveByResourcesServiceRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *         &lt;element name="ResourceIds" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfguid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveByResourcesServiceRequest", propOrder = {
    "query",
    "resourceIds"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveByResourcesServiceRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this invalidates previously serialized instances.
    private final static long serialVersionUID = 1L;
    // A null query becomes an explicit nil Query element.
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;
    // Unlike the single-Guid id fields in sibling requests, this list is nillable, so a null is
    // sent as nil ResourceIds rather than being omitted.
    @XmlElement(name = "ResourceIds", nillable = true)
    protected ArrayOfguid resourceIds;

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBase }
     *     
     */
    public QueryBase getQuery() {
        // Null when unset or received as nil.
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
        // Query is marshalled before ResourceIds no matter what order the setters are called in.
        this.query = value;
    }

    /**
     * Gets the value of the resourceIds property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *     
     */
    public ArrayOfguid getResourceIds() {
        // Null when no ResourceIds were supplied or they arrived as nil; the array must be checked
        // before use.
        return resourceIds;
    }

    /**
     * Sets the value of the resourceIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *     
     */
    public void setResourceIds(ArrayOfguid value) {
        // Stored by reference, so later edits to the ArrayOfguid affect this request.
        this.resourceIds = value;
    }

}
