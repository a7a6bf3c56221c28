package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfanyType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfanyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="anyType" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfanyType", propOrder = {"anyTypes"})
public class ArrayOfanyType implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // Items are untyped Object. JAXB writes xsi:type for each known Java type, and null entries
  // become nil elements as the schema allows.
  @XmlElement(name = "anyType", nillable = true)
  protected List<Object> anyTypes;

  /**
   * Gets the value of the anyTypes property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getAnyTypes().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * 
   * 
   */
  public List<Object> getAnyTypes() {
    // Lazy creation means the getter never returns null. An empty list produces no anyType
    // elements.
    if (anyTypes == null) {
      anyTypes = new ArrayList<Object>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.anyTypes;
  }

  /**
   * Sets the value of the anyTypes property.
   * 
   * @param anyTypes allowed object is
   *     {@link List<Object> }
   *     
   */
  public void setAnyTypes(List<Object> anyTypes) {
    // Stores the reference without copying. Null makes the next get create a new empty list.
    this.anyTypes = anyTypes;
  }

}
