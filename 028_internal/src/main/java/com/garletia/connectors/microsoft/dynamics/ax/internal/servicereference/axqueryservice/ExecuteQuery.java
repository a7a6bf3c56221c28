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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryMetadata", "paging"})
@XmlRootElement(name = "ExecuteQuery", namespace = "http://tempuri.org/")
public class ExecuteQuery implements Serializable {

  // Fixed serial version for this request wrapper.
  private final static long serialVersionUID = 1L;
  // Nillable, so a null metadata value is sent as an explicit nil element rather than left out.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryMetadata queryMetadata;
  // Field order in propOrder fixes element order on the wire: metadata before paging.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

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

}
