package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfdouble complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfdouble">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="double" type="{http://www.w3.org/2001/XMLSchema}double" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfdouble", propOrder = {"doubles"})
public class ArrayOfdouble implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // type = Double.class names the boxed element type for JAXB. Items are written as xs:double
  // text.
  @XmlElement(name = "double", type = Double.class)
  protected List<Double> doubles;

  /**
   * Gets the value of the doubles property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDoubles().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Double }
   * 
   * 
   */
  public List<Double> getDoubles() {
    // Lazy creation means the getter never returns null. An empty list produces no double
    // elements.
    if (doubles == null) {
      doubles = new ArrayList<Double>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.doubles;
  }

  /**
   * Sets the value of the doubles property.
   * 
   * @param doubles allowed object is
   *     {@link List<Double> }
   *     
   */
  public void setDoubles(List<Double> doubles) {
    // Stores the reference without copying. Null makes the next get create a new empty list.
    this.doubles = doubles;
  }

}
