package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type carrying the id that the copy returns. The XML type name must match the
 * service contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyCampaignResponse", propOrder = { "campaignCopyId" })
public class CopyCampaignResponse
  extends OrganizationResponse
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Not nillable, so an absent element unmarshals to null; check for it before use.
  @XmlElement(name = "CampaignCopyId")
  protected Guid campaignCopyId;

  /**
   * Gets the value of the campaignCopyId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getCampaignCopyId() {
    return campaignCopyId;
  }

  /**
   * Sets the value of the campaignCopyId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setCampaignCopyId(Guid value) {
    this.campaignCopyId = value;
  }

}
