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
 *         &lt;element name="ExecuteStreamedQueryResult" type="{http://schemas.microsoft.com/Message}StreamBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "executeStreamedQueryResult")
@XmlRootElement(name = "ExecuteStreamedQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteStreamedQueryResponse implements Serializable {

  /**
   * Fixed serial version for this response wrapper.
   */
  private final static long serialVersionUID = 1L;
  /**
   * Required stream body element with no paging companion, unlike the non-streamed response.
   */
  @XmlElement(name = "ExecuteStreamedQueryResult", namespace = "http://tempuri.org/", required = true)
  protected StreamBody executeStreamedQueryResult;

  /**
   * Gets the value of the executeStreamedQueryResult property.
   * 
   * possible object is {@link StreamBody }
   * 
   */
  public StreamBody getExecuteStreamedQueryResult() {
    // Null only if the required element was missing when unmarshalled.
    return executeStreamedQueryResult;
  }

  /**
   * Sets the value of the executeStreamedQueryResult property.
   * 
   * allowed object is {@link StreamBody }
   * 
   */
  public void setExecuteStreamedQueryResult(StreamBody value) {
    this.executeStreamedQueryResult = value;
  }

}
