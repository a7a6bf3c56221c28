package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ArrayOfdateTime complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfdateTime">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfdateTime", propOrder = {"dateTimes"})
public class ArrayOfdateTime implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // @XmlSchemaType forces xs:dateTime lexical form, such as 2011-01-01T00:00:00Z, rather than
  // letting the calendar's set fields choose a date or time form.
  @XmlElement(name = "dateTime")
  @XmlSchemaType(name = "dateTime")
  protected List<XMLGregorianCalendar> dateTimes;

  /**
   * Gets the value of the dateTimes property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDateTimes().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link XMLGregorianCalendar }
   * 
   * 
   */
  public List<XMLGregorianCalendar> getDateTimes() {
    // Lazy creation means the getter never returns null. An empty list produces no dateTime
    // elements.
    if (dateTimes == null) {
      dateTimes = new ArrayList<XMLGregorianCalendar>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.dateTimes;
  }

  /**
   * Sets the value of the dateTimes property.
   * 
   * @param dateTimes allowed object is
   *     {@link List<XMLGregorianCalendar> }
   *     
   */
  public void setDateTimes(List<XMLGregorianCalendar> dateTimes) {
    // Stores the reference without copying. Null makes the next get create a new empty list.
    this.dateTimes = dateTimes;
  }

}
