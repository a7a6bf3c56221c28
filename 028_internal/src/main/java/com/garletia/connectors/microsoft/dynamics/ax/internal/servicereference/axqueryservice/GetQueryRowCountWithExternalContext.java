package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns row count with external context which is used for certain integration scenario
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
 *         &lt;element name="queryMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryMetadata" minOccurs="0" xmlns=""/>
 *         &lt;element name="rowCountLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0" xmlns=""/>
 *         &lt;element name="externalContext" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}ExternalContext" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"queryMetadata", "rowCountLimit", "externalContext"})
@XmlRootElement(name = "GetQueryRowCountWithExternalContext", namespace = "http://tempuri.org/")
public class GetQueryRowCountWithExternalContext
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryMetadata queryMetadata;
  // The limit is boxed and not nillable, so a null limit leaves the element out of the request
  // instead of sending it as nil.
  @XmlElement(namespace = "http://tempuri.org/")
  protected Long rowCountLimit;
  // The context is optional and nillable. propOrder puts it last, after the metadata and the
  // limit, matching the schema sequence.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ExternalContext externalContext;

  /**
   * Gets the value of the queryMetadata property.
   *
   * @return
   *     possible object is
   *     {@link QueryMetadata }
   *
   */
  public QueryMetadata getQueryMetadata() {
    return queryMetadata;
  }

  /**
   * Sets the value of the queryMetadata property.
   *
   * @param value
   *     allowed object is
   *     {@link QueryMetadata }
   *
   */
  public void setQueryMetadata(QueryMetadata value) {
    this.queryMetadata = value;
  }

  /**
   * Gets the value of the rowCountLimit property.
   *
   * @return
   *     possible object is
   *     {@link Long }
   *
   */
  public Long getRowCountLimit() {
    return rowCountLimit;
  }

  /**
   * Sets the value of the rowCountLimit property.
   *
   * @param value
   *     allowed object is
   *     {@link Long }
   *
   */
  public void setRowCountLimit(Long value) {
    this.rowCountLimit = value;
  }

  /**
   * Gets the value of the externalContext property.
   *
   * @return
   *     possible object is
   *     {@link ExternalContext }
   *
   */
  public ExternalContext getExternalContext() {
    return externalContext;
  }

  /**
   * Sets the value of the externalContext property.
   *
   * @param value
   *     allowed object is
   *     {@link ExternalContext }
   *
   */
  public void setExternalContext(ExternalContext value) {
    this.externalContext = value;
  }

}
