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
 *         &lt;element name="ExecuteDynamicQueryResult" type="{http://tempuri.org/}ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"executeDynamicQueryResult", "paging"})
@XmlRootElement(name = "ExecuteDynamicQueryResponse", namespace = "http://tempuri.org/")
public class ExecuteDynamicQueryResponse implements Serializable {

  // The serial form is fixed at version 1, so changing fields breaks deserialization of previously
  // serialized instances.
  private final static long serialVersionUID = 1L;
  // Nillable means a null result is written as an element marked xsi:nil rather than omitted, and
  // the element lives in the tempuri.org namespace, not the default one.
  @XmlElement(name = "ExecuteDynamicQueryResult", namespace = "http://tempuri.org/", nillable = true)
  protected ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult executeDynamicQueryResult;
  // With no explicit name, the element name is derived from the field name as "paging"; the
  // explicit namespace must stay so it matches the referenced Paging element.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

  /**
   * Gets the value of the executeDynamicQueryResult property.
   * 
   * possible object is {@link ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult }
   * 
   */
  public ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult getExecuteDynamicQueryResult() {
    // Null either when the element was absent (minOccurs 0) or when it arrived marked as nil;
    // callers cannot tell the two apart here.
    return executeDynamicQueryResult;
  }

  /**
   * Sets the value of the executeDynamicQueryResult property.
   * 
   * allowed object is {@link ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult }
   * 
   */
  public void setExecuteDynamicQueryResult(ExecuteDynamicQueryResult value) {
    // Passing null makes the marshaller emit a nil element because the field is nillable.
    this.executeDynamicQueryResult = value;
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
  public static class ExecuteDynamicQueryResult implements Serializable {

    // Fixed serial version; keep it in step with any field change.
    private final static long serialVersionUID = 1L;
    // Required, yet nothing here enforces it; a null schema is only caught if the marshaller
    // validates.
    @XmlElement(required = true)
    protected Schema schema;
    // Lax means a child whose element name is known to the JAXB context is unmarshalled into that
    // class, otherwise it is kept as a DOM Element, so callers must check the runtime type.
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
      // May be an org.w3c.dom.Element or a bound JAXB object, depending on whether the row element
      // was known to the context.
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
