/*
 * Receives a QueryExpression object, which JAXB builds from the Query element during
 * unmarshalling, on an OrganizationResponse subclass.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryExpression;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "FetchXmlToQueryExpressionResponse",
    propOrder = {"query"}
)
public class FetchXmlToQueryExpressionResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // This is nillable, so an xsi:nil Query leaves this field null. Callers should check for null
  // before walking the QueryExpression, which the getter returns without copying.
  @XmlElement(name = "Query", nillable = true)
  protected QueryExpression query;

  public QueryExpression getQuery() {
    return query;
  }

  public void setQuery(QueryExpression value) {
    query = value;
  }
}
