package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for unsignedLong complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="unsignedLong">
 *   &lt;simpleContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anySimpleType">
 *       &lt;attribute ref="{http://schemas.xmlsoap.org/soap/encoding/}arrayType"/>
 *       &lt;attribute ref="{http://schemas.xmlsoap.org/wsdl/}arrayType"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}ref"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}arrayType"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}offset"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}position"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}id"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}fixed"/>
 *       &lt;attribute ref="{http://www.w3.org/2001/XMLSchema}version"/>
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unsignedLong", propOrder = { "value" })
public class UnsignedLong implements Serializable {

  // The number travels as the element's text content, not as a child element, and is typed
  // xsd:unsignedLong on the wire. None of the attributes in the schema fragment are mapped, so
  // JAXB ignores them when unmarshalling.
  private final static long serialVersionUID = 1L;
  @XmlValue
  @XmlSchemaType(name = "unsignedLong")
  protected NonNegativeInteger value;

  /**
   * Gets the value of the value property.
   *
   * @return possible object is {@link NonNegativeInteger }
   *
   */
  public NonNegativeInteger getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value allowed object is {@link NonNegativeInteger }
   *
   */
  public void setValue(NonNegativeInteger value) {
    // No range check is made here. The value is stored as given, and any non-negative bound is
    // left to NonNegativeInteger itself.
    this.value = value;
  }

}
