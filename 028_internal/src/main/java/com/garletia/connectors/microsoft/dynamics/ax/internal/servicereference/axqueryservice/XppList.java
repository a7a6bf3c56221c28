package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for XppList complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="XppList">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/XppClasses}XppObject">
 *       &lt;sequence>
 *         &lt;element name="ValueType" type="{http://schemas.microsoft.com/2003/10/Serialization/}char" minOccurs="0"/>
 *         &lt;element name="Values" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfanyType" minOccurs="0"/>
 *         &lt;element name="Workaround" nillable="true" type="{http://www.w3.org/2001/XMLSchema}anyType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XppList", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = { "valueType", "values", "workaround" })
public class XppList
    implements Serializable {

  // propOrder fixes the output sequence as valueType, values, workaround, independent of field
  // declaration order.
  private final static long serialVersionUID = 1L;
  // ValueType is not nillable, so null leaves it out. Values and workaround are nillable and are
  // written as xsi:nil when null.
  @XmlElement(name = "ValueType")
  protected Types valueType;
  @XmlElement(name = "Values", nillable = true)
  protected ArrayOfanyType values;
  // This field is declared as Object to carry xsd:anyType. What it holds after unmarshalling
  // depends on which classes the context can bind; content it cannot bind comes back as a DOM
  // Element.
  @XmlElement(nillable = true)
  protected Object workaround;

  /**
   * Gets the value of the valueType property.
   *
   * @return possible object is {@link Types }
   *
   */
  public Types getValueType() {
    return valueType;
  }

  /**
   * Sets the value of the valueType property.
   *
   * @param value allowed object is {@link Types }
   *
   */
  public void setValueType(Types value) {
    this.valueType = value;
  }

  /**
   * Gets the value of the values property.
   *
   * @return possible object is {@link ArrayOfanyType }
   *
   */
  public ArrayOfanyType getValues() {
    return values;
  }

  /**
   * Sets the value of the values property.
   *
   * @param value allowed object is {@link ArrayOfanyType }
   *
   */
  public void setValues(ArrayOfanyType value) {
    this.values = value;
  }

  /**
   * Gets the value of the workaround property.
   *
   * @return possible object is {@link Object }
   *
   */
  public Object getWorkaround() {
    return workaround;
  }

  /**
   * Sets the value of the workaround property.
   *
   * @param value allowed object is {@link Object }
   *
   */
  public void setWorkaround(Object value) {
    this.workaround = value;
  }

}
