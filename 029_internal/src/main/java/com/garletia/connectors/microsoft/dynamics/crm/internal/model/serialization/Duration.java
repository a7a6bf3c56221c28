package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for duration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="duration">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>duration">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "duration", propOrder = {"value"})
public class Duration implements Serializable {
  // Kept at 1L for stable Java serialization of this wrapper.
  private static final long serialVersionUID = 1L;
  // The fully qualified name is needed because this class is also called Duration. The value is
  // written as the element's text in XML duration lexical form, for example PT1H30M for 90
  // minutes.
  @XmlValue
  protected javax.xml.datatype.Duration value;

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is
   *     {@link javax.xml.datatype.Duration }
   *     
   */
  public javax.xml.datatype.Duration getValue() {
    // Returns null if no value was set or parsed.
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is
   *     {@link javax.xml.datatype.Duration }
   *     
   */
  public void setValue(javax.xml.datatype.Duration value) {
    // Null is accepted and stored as is.
    this.value = value;
  }

}
