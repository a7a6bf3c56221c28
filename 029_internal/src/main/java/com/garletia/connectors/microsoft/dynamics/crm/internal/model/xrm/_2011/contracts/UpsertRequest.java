package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UpsertRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="UpsertRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpsertRequest", propOrder = { "target" })
public class UpsertRequest extends OrganizationRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  // A null target is written as a nil Target element rather than left out, because the element is
  // nillable.
  @XmlElement(name = "Target", nillable = true)
  protected Entity target;

  /**
   * Gets the value of the target property.
   * 
   * @return possible object is {@link Entity }
   * 
   */
  public Entity getTarget() {
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value allowed object is {@link Entity }
   * 
   */
  public void setTarget(Entity value) {
    // The entity is stored by reference, so later changes the caller makes to it show up when this
    // request is marshalled.
    this.target = value;
  }

}
