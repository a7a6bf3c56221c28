package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoveItemCampaignRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RemoveItemCampaignRequest", propOrder = {"campaignId", "entityId"})
public class RemoveItemCampaignRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Neither id is nillable; a null one is omitted, and CampaignId is always written before
    // EntityId.
    @XmlElement(name = "CampaignId")
    protected Guid campaignId;
    @XmlElement(name = "EntityId")
    protected Guid entityId;

    /**
     * Gets the value of the campaignId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getCampaignId() {
        return campaignId;
    }

    /**
     * Sets the value of the campaignId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setCampaignId(Guid value) {
        this.campaignId = value;
    }

    /**
     * Gets the value of the entityId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getEntityId() {
        return entityId;
    }

    /**
     * Sets the value of the entityId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setEntityId(Guid value) {
        // Stores the id as given, with no null check.
        this.entityId = value;
    }

}
