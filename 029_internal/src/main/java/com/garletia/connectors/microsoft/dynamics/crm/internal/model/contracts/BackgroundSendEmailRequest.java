package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BackgroundSendEmailRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BackgroundSendEmailRequest", propOrder = {
    "query"
})
public class BackgroundSendEmailRequest extends OrganizationRequest implements Serializable {

  private final static long serialVersionUID = 1L;

  // Typed as QueryBase so any of its subclasses can be sent; nil is allowed.
  @XmlElement(name = "Query", nillable = true)
  protected QueryBase query;

  /**
   * Gets the value of the query property.
   * 
   * @return
   *     possible object is
   *     {@link QueryBase }
   *     
   */
  public QueryBase getQuery() {
    // Returns whatever query subtype was set, or null.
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

}
