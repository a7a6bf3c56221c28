package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for typeDerivationControl complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="typeDerivationControl">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>derivationControl">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeDerivationControl", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "value"
})
public class TypeDerivationControl
    implements Serializable {

  // Version 1 of the serialized form; change it only when the field layout changes incompatibly.
  private final static long serialVersionUID = 1L;
  // XmlValue makes this enum the element's text content, so the element carries no child elements
  // and the type allows only this one field. When the field is null, no text content is written.
  @XmlValue
  @XmlSchemaType(name = "typeDerivationControl")
  protected DerivationControl value;

  /**
   * Gets the value of the value property.
   *
   * @return possible object is {@link DerivationControl }
   */
  public DerivationControl getValue() {
    // May be null when the element had no text content to bind.
    return value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value allowed object is {@link DerivationControl }
   */
  public void setValue(DerivationControl value) {
    this.value = value;
  }

}
