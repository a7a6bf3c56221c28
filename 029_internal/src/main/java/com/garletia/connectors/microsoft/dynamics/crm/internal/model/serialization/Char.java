package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for char complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="char">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>char">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "char", propOrder = {"value"})
public class Char implements Serializable {

  // Kept at 1L for stable Java serialization of this wrapper.
  private static final long serialVersionUID = 1L;
  // @XmlValue maps the int to the element's text content, not a child element. It is held as an
  // int code, so 65 is written as the text "65".
  @XmlValue
  protected int value;
  
  /**
   * Gets the value of the value property.
   * 
   */
  public int getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   */
  public void setValue(int value) {
    this.value = value;
  }

}
