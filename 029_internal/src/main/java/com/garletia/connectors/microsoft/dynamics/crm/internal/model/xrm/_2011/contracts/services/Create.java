package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;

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
 *       &lt;element name="entity" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entity" })
@XmlRootElement(name = "Create")
public class Create implements Serializable {

  private static final long serialVersionUID = 1L;

  // No name is given, so the element takes the field name "entity" in lower case, unlike the
  // capitalised names in the contracts package; renaming the field changes what goes over the
  // wire.
  @XmlElement(nillable = true)
  protected Entity entity;

  /**
   * Gets the value of the entity property.
   * 
   * @return possible object is {@link Entity }
   * 
   */
  public Entity getEntity() {
    return entity;
  }

  /**
   * Sets the value of the entity property.
   * 
   * @param value allowed object is {@link Entity }
   * 
   */
  public void setEntity(Entity value) {
    // Stored by reference with no check; null is sent as a nil element.
    this.entity = value;
  }

}
