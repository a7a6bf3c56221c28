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
 *         &lt;element name="queryBuilderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}QueryBuilderArgs" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"queryBuilderName", "queryBuilderArgs", "paging"})
@XmlRootElement(name = "ExecuteStreamedDynamicQuery", namespace = "http://tempuri.org/")
public class ExecuteStreamedDynamicQuery implements Serializable {

  // Fixed serial version for this request wrapper.
  private final static long serialVersionUID = 1L;
  // All three elements are nillable; nulls are sent as nil in propOrder sequence: name, args,
  // paging.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected String queryBuilderName;
  // Name derived from the field, giving "queryBuilderArgs", which must match the referenced
  // QueryBuilderArgs element.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryBuilderArgs queryBuilderArgs;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

  /**
   * Gets the value of the queryBuilderName property.
   * 
   * possible object is {@link String }
   * 
   */
  public String getQueryBuilderName() {
    return queryBuilderName;
  }

  /**
   * Sets the value of the queryBuilderName property.
   * 
   * allowed object is {@link String }
   * 
   */
  public void setQueryBuilderName(String value) {
    this.queryBuilderName = value;
  }

  /**
   * Gets the value of the queryBuilderArgs property.
   * 
   * possible object is {@link QueryBuilderArgs }
   * 
   */
  public QueryBuilderArgs getQueryBuilderArgs() {
    return queryBuilderArgs;
  }

  /**
   * Sets the value of the queryBuilderArgs property.
   * 
   * allowed object is {@link QueryBuilderArgs }
   * 
   */
  public void setQueryBuilderArgs(QueryBuilderArgs value) {
    this.queryBuilderArgs = value;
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
