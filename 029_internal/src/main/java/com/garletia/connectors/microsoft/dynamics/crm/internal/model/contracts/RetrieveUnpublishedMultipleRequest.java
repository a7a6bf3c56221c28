package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveUnpublishedMultipleRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveUnpublishedMultipleRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveUnpublishedMultipleRequest", propOrder = {
        "query"
})
public class RetrieveUnpublishedMultipleRequest
        extends OrganizationRequest
        implements Serializable {

  // Bumping this value breaks Java deserialization of instances written by builds that used 1L.
  private final static long serialVersionUID = 1L;
  // Declared as the base QueryBase, so the subtype set on the field decides which query form is
  // marshalled; a null query goes out as xsi:nil.
  @XmlElement(name = "Query", nillable = true)
  protected QueryBase query;

  /**
   * Gets the value of the query property.
   * 
   * @return possible object is
   *         {@link QueryBase }
   * 
   */
  public QueryBase getQuery() {
    // Returns whichever QueryBase subtype was set, or null; callers must cast with care.
    return query;
  }

  /**
   * Sets the value of the query property.
   * 
   * @param value allowed object is
   *        {@link QueryBase }
   * 
   */
  public void setQuery(QueryBase value) {
    this.query = value;
  }

}
