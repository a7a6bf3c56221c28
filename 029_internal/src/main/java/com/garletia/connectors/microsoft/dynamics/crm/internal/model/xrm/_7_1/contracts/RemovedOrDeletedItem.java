package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order as RemovedItem then Type; changing it changes the XML
 * sequence the schema expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemovedOrDeletedItem", propOrder = {
    "removedItem",
    "type"
})
public class RemovedOrDeletedItem
    implements Serializable
{

  // Fixed UID keeps Java serialization compatible while the two fields are unchanged.
  private final static long serialVersionUID = 1L;
  // nillable means a null removedItem marshals as xsi:nil rather than being omitted.
  @XmlElement(name = "RemovedItem", nillable = true)
  protected EntityReference removedItem;
  // Type is not nillable, so a null type leaves the element out entirely when marshalling.
  @XmlElement(name = "Type")
  protected ChangeType type;

  /**
   * Gets the value of the removedItem property.
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getRemovedItem() {
    return removedItem;
  }

  /**
   * Sets the value of the removedItem property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setRemovedItem(EntityReference value) {
    this.removedItem = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return
   *     possible object is
   *     {@link ChangeType }
   *     
   */
  public ChangeType getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *     allowed object is
   *     {@link ChangeType }
   *     
   */
  public void setType(ChangeType value) {
    this.type = value;
  }

}
