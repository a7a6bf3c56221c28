package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfint complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="int" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfint", propOrder = {"ints"})
public class ArrayOfint implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // type = Integer.class names the boxed item type. Each item is written as an int element.
  @XmlElement(name = "int", type = Integer.class)
  protected List<Integer> ints;

  /**
   * Gets the value of the ints property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getInts().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Integer }
   * 
   * 
   */
  public List<Integer> getInts() {
    // Lazy creation means the getter never returns null. An empty list produces no int elements.
    if (ints == null) {
      ints = new ArrayList<Integer>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.ints;
  }

  /**
   * Sets the value of the ints property.
   * 
   * @param ints allowed object is
   *     {@link List<Integer> }
   *     
   */
  public void setInts(List<Integer> ints) {
    // Stores the reference without copying. Null makes the next get create a new empty list.
    this.ints = ints;
  }

}
