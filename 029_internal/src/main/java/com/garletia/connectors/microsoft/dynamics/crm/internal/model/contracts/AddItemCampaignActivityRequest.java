package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddItemCampaignActivityRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddItemCampaignActivityRequest", propOrder = {"campaignActivityId", "entityName", "itemId"})
public class AddItemCampaignActivityRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Not nillable, so a null id is left out rather than written as nil; propOrder fixes the element
  // order as id, name, item.
  @XmlElement(name = "CampaignActivityId")
  protected Guid campaignActivityId;
  // Only the entity name is nillable here; a null name is written as a nil element.
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;
  // A null item id is left out of the output entirely.
  @XmlElement(name = "ItemId")
  protected Guid itemId;

  /**
   * Gets the value of the campaignActivityId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getCampaignActivityId() {
    return campaignActivityId;
  }

  /**
   * Sets the value of the campaignActivityId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setCampaignActivityId(Guid value) {
    this.campaignActivityId = value;
  }

  /**
   * Gets the value of the entityName property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getEntityName() {
    return entityName;
  }

  /**
   * Sets the value of the entityName property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setEntityName(String value) {
    this.entityName = value;
  }

  /**
   * Gets the value of the itemId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getItemId() {
    return itemId;
  }

  /**
   * Sets the value of the itemId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setItemId(Guid value) {
    this.itemId = value;
  }

}
