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
 *         &lt;element name="ExecuteQueryResult" type="{http://tempuri.org/}ExecuteQueryResponse.ExecuteQueryResult" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"executeQueryResult", "paging"})
@XmlRootElement(name = "ExecuteQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteQueryResponse implements Serializable {

  // Fixed serial version for this response wrapper.
  private final static long serialVersionUID = 1L;
  // Explicit capitalised name is needed because the default from the field name would start
  // lowercase and fail to match the response element.
  @XmlElement(name = "ExecuteQueryResult", namespace = "http://tempuri.org/", nillable = true)
  protected ExecuteQueryResult executeQueryResult;
  // Null when paging was absent or nil in the response.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

  /**
   * Gets the value of the executeQueryResult property.
   * 
   * possible object is {@link ExecuteQueryResult }
   * 
   */
  public ExecuteQueryResult getExecuteQueryResult() {
    return executeQueryResult;
  }

  /**
   * Sets the value of the executeQueryResult property.
   * 
   * allowed object is {@link ExecuteQueryResult }
   * 
   */
  public void setExecuteQueryResult(ExecuteQueryResult value) {
    this.executeQueryResult = value;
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
  public static class ExecuteQueryResult implements Serializable {

    // Fixed serial version for the nested result type.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected Schema schema;
    // Lax wildcard: known elements bind to classes, unknown ones stay as DOM Elements.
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
      // Returns either a DOM Element or a bound object; inspect the type before casting.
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
