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
 *         &lt;element name="ExecuteQueryWithExternalContextResult" type="{http://tempuri.org/}ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}Paging" minOccurs="0"/>
 *         &lt;element name="rowCount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
    propOrder = {"executeQueryWithExternalContextResult", "paging", "rowCount"})
@XmlRootElement(name = "ExecuteQueryWithExternalContextResponse", namespace = "http://tempuri.org/")
public class ExecuteQueryWithExternalContextResponse implements Serializable {

  // Fixed serial version for this response wrapper.
  private final static long serialVersionUID = 1L;
  // The explicit name keeps the capitalised element name; nil is allowed for an empty result.
  @XmlElement(name = "ExecuteQueryWithExternalContextResult", namespace = "http://tempuri.org/",
      nillable = true)
  protected ExecuteQueryWithExternalContextResult executeQueryWithExternalContextResult;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;
  // Not nillable; null here means the count element was absent from the response.
  @XmlElement(namespace = "http://tempuri.org/")
  protected Long rowCount;

  /**
   * Gets the value of the executeQueryWithExternalContextResult property.
   * 
   * possible object is
   * {@link ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult }
   * 
   */
  public ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult getExecuteQueryWithExternalContextResult() {
    return executeQueryWithExternalContextResult;
  }

  /**
   * Sets the value of the executeQueryWithExternalContextResult property.
   * 
   * allowed object is
   * {@link ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult }
   * 
   */
  public void setExecuteQueryWithExternalContextResult(ExecuteQueryWithExternalContextResult value) {
    this.executeQueryWithExternalContextResult = value;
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
   * Gets the value of the rowCount property.
   * 
   * possible object is {@link Long }
   * 
   */
  public Long getRowCount() {
    // Boxed so an absent count reads as null, not zero; unboxing without a check throws
    // NullPointerException.
    return rowCount;
  }

  /**
   * Sets the value of the rowCount property.
   * 
   * allowed object is {@link Long }
   * 
   */
  public void setRowCount(Long value) {
    this.rowCount = value;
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
  public static class ExecuteQueryWithExternalContextResult implements Serializable {

    // Fixed serial version for the nested result type.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected Schema schema;
    // Lax wildcard holding the result payload as a DOM Element or a bound object.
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
      // The runtime type varies with the JAXB context, so check it before casting.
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
