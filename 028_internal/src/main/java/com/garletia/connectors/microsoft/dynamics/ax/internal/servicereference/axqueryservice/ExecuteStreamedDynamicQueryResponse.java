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
 *         &lt;element name="ExecuteStreamedDynamicQueryResult" type="{http://schemas.microsoft.com/Message}StreamBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "executeStreamedDynamicQueryResult")
@XmlRootElement(name = "ExecuteStreamedDynamicQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteStreamedDynamicQueryResponse implements Serializable {

  /**
   * Fixed serial version for this response wrapper.
   */
  private final static long serialVersionUID = 1L;
  /**
   * Required and not nillable: the schema gives this element no minOccurs 0, so it must always be
   * present.
   */
  @XmlElement(name = "ExecuteStreamedDynamicQueryResult", namespace = "http://tempuri.org/",
      required = true)
  protected StreamBody executeStreamedDynamicQueryResult;

  /**
   * Gets the value of the executeStreamedDynamicQueryResult property.
   * 
   * possible object is {@link StreamBody }
   * 
   */
  public StreamBody getExecuteStreamedDynamicQueryResult() {
    // Null only if unmarshalled from a response lacking the required element.
    return executeStreamedDynamicQueryResult;
  }

  /**
   * Sets the value of the executeStreamedDynamicQueryResult property.
   * 
   * allowed object is {@link StreamBody }
   * 
   */
  public void setExecuteStreamedDynamicQueryResult(StreamBody value) {
    this.executeStreamedDynamicQueryResult = value;
  }

}
