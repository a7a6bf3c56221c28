package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly, so the getters and setters are not used when marshalling. propOrder
 * fixes KitId as the only element body, and the XML type name must stay as is to match the service
 * contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertKitToProductRequest", propOrder = { "kitId" })
public class ConvertKitToProductRequest
  extends OrganizationRequest
  implements Serializable
{

  // Kept fixed so serialized instances stay compatible across builds.
  private final static long serialVersionUID = 1L;
  @XmlElement(name = "KitId")
  protected Guid kitId;

  /**
   * Gets the value of the kitId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getKitId() {
    return kitId;
  }

  /**
   * Sets the value of the kitId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setKitId(Guid value) {
    this.kitId = value;
  }

}
