package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type carrying the id of the new list. The XML type name must match the service
 * contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyDynamicListToStaticResponse", propOrder = { "staticListId" })
public class CopyDynamicListToStaticResponse
  extends OrganizationResponse
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // An absent element unmarshals to null; check for it before use.
  @XmlElement(name = "StaticListId")
  protected Guid staticListId;

  /**
   * Gets the value of the staticListId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getStaticListId() {
    return staticListId;
  }

  /**
   * Sets the value of the staticListId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setStaticListId(Guid value) {
    this.staticListId = value;
  }

}
