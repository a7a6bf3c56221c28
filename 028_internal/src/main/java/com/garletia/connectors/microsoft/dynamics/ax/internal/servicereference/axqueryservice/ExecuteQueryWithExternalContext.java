package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}QueryMetadata" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}Paging" minOccurs="0"/>
 *         &lt;element name="rowCountLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}ExternalContext" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryMetadata", "paging", "rowCountLimit", "externalContext"})
@XmlRootElement(name = "ExecuteQueryWithExternalContext", namespace = "http://tempuri.org/")
public class ExecuteQueryWithExternalContext implements Serializable {

  // Fixed serial version for this request wrapper.
  private final static long serialVersionUID = 1L;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryMetadata queryMetadata;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;
  // Not nillable, unlike its siblings, so a null limit omits the element entirely instead of
  // sending nil.
  @XmlElement(namespace = "http://tempuri.org/")
  protected Long rowCountLimit;
  // Placed last in propOrder; reordering fields in propOrder would change the element sequence the
  // service expects.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ExternalContext externalContext;

  /**
   * Gets the value of the queryMetadata property.
   * 
   * possible object is {@link QueryMetadata }
   * 
   */
  public QueryMetadata getQueryMetadata() {
    return queryMetadata;
  }

  /**
   * Sets the value of the queryMetadata property.
   * 
   * allowed object is {@link QueryMetadata }
   * 
   */
  public void setQueryMetadata(QueryMetadata value) {
    this.queryMetadata = value;
  }

  /**
   * Gets the value of the paging property.
   * 
   * possible object is {@link Paging }
   * 
   */
  public Paging getPaging() {
    return paging;
  }

  /**
   * Sets the value of the paging property.
   * 
   * allowed object is {@link Paging }
   * 
   */
  public void setPaging(Paging value) {
    this.paging = value;
  }

  /**
   * Gets the value of the rowCountLimit property.
   * 
   * possible object is {@link Long }
   * 
   */
  public Long getRowCountLimit() {
    // Boxed Long so that null can represent "no limit sent".
    return rowCountLimit;
  }

  /**
   * Sets the value of the rowCountLimit property.
   * 
   * allowed object is {@link Long }
   * 
   */
  public void setRowCountLimit(Long value) {
    this.rowCountLimit = value;
  }

  /**
   * Gets the value of the externalContext property.
   * 
   * possible object is {@link ExternalContext }
   * 
   */
  public ExternalContext getExternalContext() {
    return externalContext;
  }

  /**
   * Sets the value of the externalContext property.
   * 
   * allowed object is {@link ExternalContext }
   * 
   */
  public void setExternalContext(ExternalContext value) {
    this.externalContext = value;
  }

}
