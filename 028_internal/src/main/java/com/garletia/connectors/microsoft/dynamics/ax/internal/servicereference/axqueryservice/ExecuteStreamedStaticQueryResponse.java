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
 *         &lt;element name="ExecuteStreamedStaticQueryResult" type="{http://schemas.microsoft.com/Message}StreamBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "executeStreamedStaticQueryResult")
@XmlRootElement(name = "ExecuteStreamedStaticQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteStreamedStaticQueryResponse implements Serializable {

  /**
   * Fixed serial version for this response wrapper.
   */
  private final static long serialVersionUID = 1L;
  /**
   * Required element; the schema makes it mandatory and gives no paging element.
   */
  @XmlElement(name = "ExecuteStreamedStaticQueryResult", namespace = "http://tempuri.org/",
      required = true)
  protected StreamBody executeStreamedStaticQueryResult;

  /**
   * Gets the value of the executeStreamedStaticQueryResult property.
   * 
   * possible object is {@link StreamBody }
   * 
   */
  public StreamBody getExecuteStreamedStaticQueryResult() {
    // Null only if unmarshalled without the required element.
    return executeStreamedStaticQueryResult;
  }

  /**
   * Sets the value of the executeStreamedStaticQueryResult property.
   * 
   * allowed object is {@link StreamBody }
   * 
   */
  public void setExecuteStreamedStaticQueryResult(StreamBody value) {
    this.executeStreamedStaticQueryResult = value;
  }

}
