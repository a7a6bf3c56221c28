package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoveItemCampaignActivityRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RemoveItemCampaignActivityRequest", propOrder = {"campaignActivityId", "itemId"})
public class RemoveItemCampaignActivityRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Neither id is nillable; a null one is omitted, and propOrder fixes CampaignActivityId before
    // ItemId.
    @XmlElement(name = "CampaignActivityId")
    protected Guid campaignActivityId;
    @XmlElement(name = "ItemId")
    protected Guid itemId;

    /**
     * Gets the value of the campaignActivityId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getCampaignActivityId() {
        return campaignActivityId;
    }

    /**
     * Sets the value of the campaignActivityId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setCampaignActivityId(Guid value) {
        this.campaignActivityId = value;
    }

    /**
     * Gets the value of the itemId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getItemId() {
        return itemId;
    }

    /**
     * Sets the value of the itemId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setItemId(Guid value) {
        // Stores the id as given, with no null check.
        this.itemId = value;
    }

}
