/*
 * JAXB-bound response type that adds a single SearchResults element to the OrganizationResponse
 * superclass mapping. Unmarshalling fills the field directly, and the accessor pair only reads and
 * replaces it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SearchResponse",
        propOrder = {
            "searchResults"
        }
)
public class SearchResponse extends OrganizationResponse implements Serializable{
    
    private final static long serialVersionUID = 1L;

    // With nillable set, a null result set marshals as an element flagged xsi:nil rather than
    // disappearing from the XML.
    @XmlElement(name = "SearchResults", nillable = true)
    protected SearchResults searchResults;

    /**
     * @return the searchResults
     */
    public SearchResults getSearchResults() {
        return searchResults;
    }

    /**
     * @param value the searchResults to set
     */
    public void setSearchResults(SearchResults value) {
        this.searchResults = value;
    }
}
