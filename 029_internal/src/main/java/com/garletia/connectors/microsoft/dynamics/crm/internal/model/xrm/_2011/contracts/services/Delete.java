package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;sequence>
 *       &lt;element name="entityName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;element name="id" type="guid"/>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entityName", "id" })
@XmlRootElement(name = "Delete")
public class Delete implements Serializable {

  private static final long serialVersionUID = 1L;

  // Element names are taken from the field names, so renaming entityName or id changes the XML.
  @XmlElement(nillable = true)
  protected String entityName;
  // The schema requires id, but with no annotation a null is simply left out, and the request then
  // does not match the schema.
  protected Guid id;

  /**
   * Gets the value of the entityName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEntityName() {
    return entityName;
  }

  /**
   * Sets the value of the entityName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setEntityName(String value) {
    this.entityName = value;
  }

  /**
   * Gets the value of the id property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setId(Guid value) {
    this.id = value;
  }

}
