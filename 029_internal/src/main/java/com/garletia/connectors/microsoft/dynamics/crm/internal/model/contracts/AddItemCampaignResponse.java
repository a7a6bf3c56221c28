package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddItemCampaignResponse complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddItemCampaignResponse", propOrder = {
    "campaignItemId"
})
public class AddItemCampaignResponse
	extends OrganizationResponse
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Stays null when the response has no CampaignItemId element.
  @XmlElement(name = "CampaignItemId")
  protected Guid campaignItemId;

  /**
   * Gets the value of the campaignItemId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getCampaignItemId() {
    return campaignItemId;
  }

  /**
   * Sets the value of the campaignItemId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setCampaignItemId(Guid value) {
    this.campaignItemId = value;
  }

}
