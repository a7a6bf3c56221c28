package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetDynamicQuerySchemaResult" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://www.w3.org/2001/XMLSchema}schema"/>
 *                   &lt;any/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"getDynamicQuerySchemaResult"})
@XmlRootElement(name = "GetDynamicQuerySchemaResponse", namespace = "http://tempuri.org/")
public class GetDynamicQuerySchemaResponse
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The result may be nil or absent, so callers must handle a null return from the getter before
  // reading the schema from it.
  @XmlElement(name = "GetDynamicQuerySchemaResult", namespace = "http://tempuri.org/", nillable = true)
  protected GetDynamicQuerySchemaResult getDynamicQuerySchemaResult;

  /**
   * Gets the value of the getDynamicQuerySchemaResult property.
   *
   * @return possible object is {@link GetDynamicQuerySchemaResult }
   */
  public GetDynamicQuerySchemaResult getGetDynamicQuerySchemaResult() {
    return getDynamicQuerySchemaResult;
  }

  /**
   * Sets the value of the getDynamicQuerySchemaResult property.
   *
   * @param value allowed object is {@link GetDynamicQuerySchemaResult }
   */
  public void setGetDynamicQuerySchemaResult(GetDynamicQuerySchemaResult value) {
    this.getDynamicQuerySchemaResult = value;
  }


  /**
   * <p>
   * Java class for anonymous complex type.
   * <p>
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
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "",
           propOrder = {"schema", "any"})
  public static class GetDynamicQuerySchemaResult
          implements Serializable {

    // The version number is fixed at 1, so serialized instances stay compatible only while the
    // field layout does not change.
    private static final long serialVersionUID = 1L;

    // Marked as required, but a null value is not rejected here. propOrder puts the schema before
    // the any content.
    @XmlElement(required = true)
    protected Schema schema;
    // Lax handling binds the payload to a known JAXB class when its element is recognised.
    // Otherwise it stays a DOM Element, so callers must check the runtime type. Only a single
    // trailing element is captured.
    @XmlAnyElement(lax = true)
    protected Object any;

    /**
     * Gets the value of the schema property.
     *
     * @return possible object is {@link Schema }
     */
    public Schema getSchema() {
      return schema;
    }

    /**
     * Sets the value of the schema property.
     *
     * @param value allowed object is {@link Schema }
     */
    public void setSchema(Schema value) {
      this.schema = value;
    }

    /**
     * Gets the value of the any property.
     *
     * @return possible object is {@link Object }
     */
    public Object getAny() {
      return any;
    }

    /**
     * Sets the value of the any property.
     *
     * @param value allowed object is {@link Object }
     */
    public void setAny(Object value) {
      this.any = value;
    }

  }

}
