package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfguid complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfguid">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="guid" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfguid", propOrder = {"guids"})
public class ArrayOfguid implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // Each item uses the Guid wrapper from the serialization namespace. The element name guid is
  // qualified by this package's namespace.
  @XmlElement(name = "guid")
  protected List<Guid> guids;

  /**
   * Gets the value of the guids property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getGuids().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Guid }
   * 
   * 
   */
  public List<Guid> getGuids() {
    // Lazy creation means the getter never returns null. An empty list produces no guid elements.
    if (guids == null) {
      guids = new ArrayList<Guid>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.guids;
  }
  
  // Replaces the list reference without copying. Null makes the next get create a new empty list.
  public void setGuids(List<Guid> guids) {
    this.guids = guids;
  }

}
