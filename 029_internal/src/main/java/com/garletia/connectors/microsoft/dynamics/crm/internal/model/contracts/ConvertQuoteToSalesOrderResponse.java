/*
 * Reply for the quote-to-sales-order conversion that carries one entity record, which JAXB writes
 * or reads as the single "Entity" child element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertQuoteToSalesOrderResponse", propOrder = { "entity" })
public class ConvertQuoteToSalesOrderResponse
  extends OrganizationResponse
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Because this element is nillable, a null entity is marshalled as an "Entity" element marked
  // xsi:nil rather than being left out.
  @XmlElement(name = "Entity", nillable = true)
  protected Entity entity;

  /**
   * 
   * 
   * @return
   *     possible object is
   *     {@link Entity }
   *     
   */
  public Entity getEntity() {
    // The caller gets the same Entity instance this object holds, so changes made through it also
    // show in this response.
    return entity;
  }

  /**
   * 
   * 
   * @param value
   *     allowed object is
   *     {@link Entity }
   *     
   */
  public void setEntity(Entity value) {
    // Null is accepted and becomes a nil element on marshalling.
    this.entity = value;
  }

}
