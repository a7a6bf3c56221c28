package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfArrayOfstring complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfArrayOfstring">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ArrayOfstring" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayOfstring", propOrder = {"arrayOfstrings"})
public class ArrayOfArrayOfstring implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // Each inner list is written as a repeated ArrayOfstring element. nillable lets a null entry
  // appear as a nil element rather than being dropped.
  @XmlElement(name = "ArrayOfstring", nillable = true)
  protected List<ArrayOfstring> arrayOfstrings;

  /**
   * Gets the value of the arrayOfstrings property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getArrayOfstrings().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ArrayOfstring }
   * 
   * 
   */
  public List<ArrayOfstring> getArrayOfstrings() {
    // Lazy creation means callers never see null. An empty list marshals as no child elements at
    // all.
    if (arrayOfstrings == null) {
      arrayOfstrings = new ArrayList<ArrayOfstring>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.arrayOfstrings;
  }

  /**
   * Sets the value of the arrayOfstrings property.
   * 
   * @param arrayOfstrings allowed object is
   *     {@link List<ArrayOfstring> }
   *     
   */
  public void setArrayOfstrings(List<ArrayOfstring> arrayOfstrings) {
    // Replaces the list reference without copying. Passing null makes the next get create a fresh
    // empty list.
    this.arrayOfstrings = arrayOfstrings;
  }

}
