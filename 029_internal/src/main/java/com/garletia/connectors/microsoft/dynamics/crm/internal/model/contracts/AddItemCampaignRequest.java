package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddItemCampaignRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddItemCampaignRequest", propOrder = {"campaignId", "entityId", "entityName"})
public class AddItemCampaignRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // propOrder writes the campaign id, then the entity id, then the name; a null id is left out.
  @XmlElement(name = "CampaignId")
  protected Guid campaignId;
  // A null entity id is left out, not written as nil.
  @XmlElement(name = "EntityId")
  protected Guid entityId;
  // A null name is written as a nil element.
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;

  /**
   * Gets the value of the campaignId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getCampaignId() {
    return campaignId;
  }

  /**
   * Sets the value of the campaignId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setCampaignId(Guid value) {
    this.campaignId = value;
  }

  /**
   * Gets the value of the entityId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getEntityId() {
    return entityId;
  }

  /**
   * Sets the value of the entityId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setEntityId(Guid value) {
    this.entityId = value;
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

}
