package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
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
 *         &lt;element name="ExecuteStaticQueryResult" type="{http://tempuri.org/}ExecuteStaticQueryResponse.ExecuteStaticQueryResult" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"executeStaticQueryResult", "paging"})
@XmlRootElement(name = "ExecuteStaticQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteStaticQueryResponse implements Serializable {

  // Fixed serial version for this response wrapper.
  private final static long serialVersionUID = 1L;
  // Explicit capitalised name to match the service element; nillable for empty results.
  @XmlElement(name = "ExecuteStaticQueryResult", namespace = "http://tempuri.org/", nillable = true)
  protected ExecuteStaticQueryResult executeStaticQueryResult;
  // Null when the response carried no paging element or a nil one.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

  /**
   * Gets the value of the executeStaticQueryResult property.
   * 
   * possible object is {@link ExecuteStaticQueryResult }
   * 
   */
  public ExecuteStaticQueryResult getExecuteStaticQueryResult() {
    return executeStaticQueryResult;
  }

  /**
   * Sets the value of the executeStaticQueryResult property.
   * 
   * allowed object is {@link ExecuteStaticQueryResult }
   * 
   */
  public void setExecuteStaticQueryResult(ExecuteStaticQueryResult value) {
    this.executeStaticQueryResult = value;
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
   *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}schema"/>
   *         &lt;any/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"schema", "any"})
  public static class ExecuteStaticQueryResult implements Serializable {

    // Fixed serial version for the nested result type.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected Schema schema;
    // Lax wildcard: the data rows arrive as a DOM Element unless their element is bound in the
    // context.
    @XmlAnyElement(lax = true)
    protected Object any;

    /**
     * Gets the value of the schema property.
     * 
     * possible object is {@link Schema }
     * 
     */
    public Schema getSchema() {
      return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * allowed object is {@link Schema }
     * 
     */
    public void setSchema(Schema value) {
      this.schema = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * possible object is {@link org.w3c.dom.Element }
     * {@link java.lang.Object }
     * 
     */
    public Object getAny() {
      // Either a DOM Element or a bound object; check the type before casting.
      return any;
    }

    /**
     * Sets the value of the any property.
     * 
     * allowed object is {@link org.w3c.dom.Element }
     * {@link java.lang.Object }
     * 
     */
    public void setAny(Object value) {
      this.any = value;
    }

  }

}
