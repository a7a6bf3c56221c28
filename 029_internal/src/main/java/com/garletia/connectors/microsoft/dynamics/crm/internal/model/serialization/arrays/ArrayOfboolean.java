package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfboolean complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfboolean">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="boolean" type="{http://www.w3.org/2001/XMLSchema}boolean" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfboolean", propOrder = {"booleen"})
public class ArrayOfboolean implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // The field is spelled booleen but the XML element is named boolean. propOrder must use the
  // field name. type = Boolean.class tells JAXB the boxed item type.
  @XmlElement(name = "boolean", type = Boolean.class)
  protected List<Boolean> booleen;

  /**
   * Gets the value of the booleen property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getBooleen().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Boolean }
   * 
   * 
   */
  public List<Boolean> getBooleen() {
    // Lazy creation means the getter never returns null. An empty list produces no boolean
    // elements.
    if (booleen == null) {
      booleen = new ArrayList<Boolean>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.booleen;
  }

  /**
   * Sets the value of the booleen property.
   * 
   * @param booleen allowed object is
   *     {@link List<Boolean> }
   *     
   */
  public void setBooleen(List<Boolean> booleen) {
    // Stores the reference without copying. Null makes the next get create a new empty list.
    this.booleen = booleen;
  }

}
