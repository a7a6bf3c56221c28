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
 * <p>Java class for SearchByTitleKbArticleRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchByTitleKbArticleRequest", propOrder = {
    "queryExpression",
    "searchText",
    "subjectId",
    "useInflection"
})
public class SearchByTitleKbArticleRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 spans the four fields below. The layout mirrors the body and keyword search
    // requests, so keep all three aligned.
    private final static long serialVersionUID = 1L;
    // propOrder sets the wire order QueryExpression, SearchText, SubjectId, UseInflection. Field
    // names must match the propOrder entries.
    @XmlElement(name = "QueryExpression", nillable = true)
    protected QueryBase queryExpression;
    // Nillable, so null is sent as an explicit nil element.
    @XmlElement(name = "SearchText", nillable = true)
    protected String searchText;
    // Not nillable, so a null subjectId drops the element from the output.
    @XmlElement(name = "SubjectId")
    protected Guid subjectId;
    // Boxed so an unset flag is omitted rather than sent as false.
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
        // Null until set. A null-check is needed before unboxing.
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
        // Passing null leaves UseInflection out of the marshalled request.
        this.useInflection = value;
    }

}
