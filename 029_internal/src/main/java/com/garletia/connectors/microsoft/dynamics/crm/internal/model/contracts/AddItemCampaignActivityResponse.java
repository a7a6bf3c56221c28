package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddItemCampaignActivityResponse complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddItemCampaignActivityResponse", propOrder = {
    "campaignActivityItemId"
})
public class AddItemCampaignActivityResponse
	extends OrganizationResponse
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Holds the id read from the response; it stays null when the element is absent.
  @XmlElement(name = "CampaignActivityItemId")
  protected Guid campaignActivityItemId;

  /**
   * Gets the value of the campaignActivityItemId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getCampaignActivityItemId() {
    return campaignActivityItemId;
  }

  /**
   * Sets the value of the campaignActivityItemId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setCampaignActivityItemId(Guid value) {
    this.campaignActivityItemId = value;
  }

}
