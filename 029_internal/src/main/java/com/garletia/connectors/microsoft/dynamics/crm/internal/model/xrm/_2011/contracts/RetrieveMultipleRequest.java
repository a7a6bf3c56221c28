/*
 * Wraps a single Query element as an OrganizationRequest, which JAXB writes from the field and
 * writes as nil when the field is null.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMultipleRequest", propOrder = {
    "query"
})
public class RetrieveMultipleRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Declared as the base type QueryBase, so setQuery accepts an instance of any subclass.
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;


    public QueryBase getQuery() {
        return query;
    }


    public void setQuery(QueryBase value) {
        this.query = value;
    }

}
