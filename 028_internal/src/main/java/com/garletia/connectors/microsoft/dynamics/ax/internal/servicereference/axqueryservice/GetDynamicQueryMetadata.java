package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Gets a DynamicQueryMetadata configured with the supplied query name and arguments.
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="queryBuilderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" xmlns=""/>
 *         &lt;element name="queryBuilderArgs" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.DynamicQuery}QueryBuilderArgs" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"queryBuilderName", "queryBuilderArgs"})
@XmlRootElement(name = "GetDynamicQueryMetadata", namespace = "http://tempuri.org/")
public class GetDynamicQueryMetadata
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // Both request elements are optional and nillable. A null name or null arguments is passed on to
  // the service as written; nothing here checks them.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected String queryBuilderName;
  // This element sits in the same namespace as the wrapper element, not in the data-contract
  // namespace of its type.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryBuilderArgs queryBuilderArgs;

  /**
   * Gets the value of the queryBuilderName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getQueryBuilderName() {
    return queryBuilderName;
  }

  /**
   * Sets the value of the queryBuilderName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setQueryBuilderName(String value) {
    this.queryBuilderName = value;
  }

  /**
   * Gets the value of the queryBuilderArgs property.
   *
   * @return
   *     possible object is
   *     {@link QueryBuilderArgs }
   *
   */
  public QueryBuilderArgs getQueryBuilderArgs() {
    return queryBuilderArgs;
  }

  /**
   * Sets the value of the queryBuilderArgs property.
   *
   * @param value
   *     allowed object is
   *     {@link QueryBuilderArgs }
   *
   */
  public void setQueryBuilderArgs(QueryBuilderArgs value) {
    this.queryBuilderArgs = value;
  }

}
