package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type. It shares the element name CampaignResponseId with the request but binds
 * it as a Guid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyCampaignResponseResponse", propOrder = { "campaignResponseId" })
public class CopyCampaignResponseResponse
  extends OrganizationResponse
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // An absent element unmarshals to null; check for it before use.
  @XmlElement(name = "CampaignResponseId")
  protected Guid campaignResponseId;

  /**
   * Gets the value of the campaignResponseId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getCampaignResponseId() {
    return campaignResponseId;
  }

  /**
   * Sets the value of the campaignResponseId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setCampaignResponseId(Guid value) {
    this.campaignResponseId = value;
  }

}
