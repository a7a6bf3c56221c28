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
 * <p>Java class for SearchByBodyKbArticleRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchByBodyKbArticleRequest", propOrder = {
    "queryExpression",
    "searchText",
    "subjectId",
    "useInflection"
})
public class SearchByBodyKbArticleRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 spans the four fields below. The same layout is repeated in the keyword and title
    // search requests, so keep them in step.
    private final static long serialVersionUID = 1L;
    // propOrder fixes the wire order as QueryExpression, SearchText, SubjectId, UseInflection.
    // Each field name must match its propOrder entry.
    @XmlElement(name = "QueryExpression", nillable = true)
    protected QueryBase queryExpression;
    // Nillable, so a null searchText is sent as an explicit nil element, not omitted.
    @XmlElement(name = "SearchText", nillable = true)
    protected String searchText;
    // Not nillable, so a null subjectId drops the element from the output.
    @XmlElement(name = "SubjectId")
    protected Guid subjectId;
    // Boxed Boolean so that "unset" is distinct from false. A null value omits the element instead
    // of sending false.
    @XmlElement(name = "UseInflection")
    protected Boolean useInflection;

    /**
     * Gets the value of the queryExpression property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBase }
     *     
     */
    public QueryBase getQueryExpression() {
        return queryExpression;
    }

    /**
     * Sets the value of the queryExpression property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryBase }
     *     
     */
    public void setQueryExpression(QueryBase value) {
        this.queryExpression = value;
    }

    /**
     * Gets the value of the searchText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchText() {
        return searchText;
    }

    /**
     * Sets the value of the searchText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchText(String value) {
        this.searchText = value;
    }

    /**
     * Gets the value of the subjectId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getSubjectId() {
        return subjectId;
    }

    /**
     * Sets the value of the subjectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setSubjectId(Guid value) {
        this.subjectId = value;
    }

    /**
     * Gets the value of the useInflection property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getUseInflection() {
        // Returns null when never set. Unboxing to a primitive boolean without a check throws
        // NullPointerException.
        return useInflection;
    }

    /**
     * Sets the value of the useInflection property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseInflection(Boolean value) {
        // Pass null to leave UseInflection out of the request entirely.
        this.useInflection = value;
    }

}
