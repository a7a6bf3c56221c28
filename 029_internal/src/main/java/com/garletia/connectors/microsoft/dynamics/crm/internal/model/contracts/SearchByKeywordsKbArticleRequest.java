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
 * <p>Java class for SearchByKeywordsKbArticleRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchByKeywordsKbArticleRequest", propOrder = {
    "queryExpression",
    "searchText",
    "subjectId",
    "useInflection"
})
public class SearchByKeywordsKbArticleRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 spans the four fields below. The layout matches the body and title search requests
    // and should stay aligned with them.
    private final static long serialVersionUID = 1L;
    // Wire order follows propOrder: QueryExpression, SearchText, SubjectId, UseInflection. Field
    // renames must update propOrder too.
    @XmlElement(name = "QueryExpression", nillable = true)
    protected QueryBase queryExpression;
    // Nillable, so a null searchText is marshalled as explicit nil.
    @XmlElement(name = "SearchText", nillable = true)
    protected String searchText;
    // Not nillable, so a null subjectId is omitted from the XML altogether.
    @XmlElement(name = "SubjectId")
    protected Guid subjectId;
    // Boxed so null can mean "not sent", which differs from sending false.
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
        // Null unless set. Unboxing it without a check throws NullPointerException.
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
        // Passing null omits UseInflection from the request.
        this.useInflection = value;
    }

}
