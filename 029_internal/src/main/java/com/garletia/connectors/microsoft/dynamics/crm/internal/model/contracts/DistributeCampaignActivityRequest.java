/*
 * Gathers the nine arguments of a campaign activity distribution call into one JAXB-bound object.
 * They are an activity entity, the campaign activity's identifier, an owner reference with
 * ownership options, queue and template identifiers, and three flags. The caller sets what it
 * needs, and the JAXB runtime writes the fields in propOrder sequence. No setter checks a value or
 * relates one field to another.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributeCampaignActivityRequest", propOrder = { "activity", "campaignActivityId", "owner", "ownershipOptions", "postWorkflowEvent", "propagate", "queueId", "sendEmail", "templateId" })
public class DistributeCampaignActivityRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // Only Activity and Owner are nillable; a null in any other field leaves its element out of
    // the XML instead of sending xsi:nil.
    @XmlElement(name = "Activity", nillable = true)
    protected Entity activity;
    @XmlElement(name = "CampaignActivityId")
    protected Guid campaignActivityId;
    @XmlElement(name = "Owner", nillable = true)
    protected EntityReference owner;
    // Not nillable, so leaving the ownership options unset omits OwnershipOptions entirely.
    @XmlElement(name = "OwnershipOptions")
    protected PropagationOwnershipOptions ownershipOptions;
    // Each of the three flags is a boxed Boolean with three states. True and false are written as
    // values, while null omits the element, which is not the same as sending false.
    @XmlElement(name = "PostWorkflowEvent")
    protected Boolean postWorkflowEvent;
    @XmlElement(name = "Propagate")
    protected Boolean propagate;
    // QueueId and TemplateId, like CampaignActivityId, are Guid objects written as they are; a
    // null leaves the element out.
    @XmlElement(name = "QueueId")
    protected Guid queueId;
    @XmlElement(name = "SendEmail")
    protected Boolean sendEmail;
    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    public Entity getActivity() {
        return activity;
    }

    public void setActivity(Entity value) {
        this.activity = value;
    }

    public Guid getCampaignActivityId() {
        return campaignActivityId;
    }

    public void setCampaignActivityId(Guid value) {
        this.campaignActivityId = value;
    }

    public EntityReference getOwner() {
        return owner;
    }

    public void setOwner(EntityReference value) {
        this.owner = value;
    }

    public PropagationOwnershipOptions getOwnershipOptions() {
        return ownershipOptions;
    }

    public void setOwnershipOptions(PropagationOwnershipOptions value) {
        this.ownershipOptions = value;
    }

    public Boolean getPostWorkflowEvent() {
        return postWorkflowEvent;
    }

    public void setPostWorkflowEvent(Boolean value) {
        this.postWorkflowEvent = value;
    }

    public Boolean getPropagate() {
        return propagate;
    }

    public void setPropagate(Boolean value) {
        this.propagate = value;
    }

    public Guid getQueueId() {
        return queueId;
    }

    public void setQueueId(Guid value) {
        this.queueId = value;
    }

    public Boolean getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(Boolean value) {
        this.sendEmail = value;
    }

    public Guid getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Guid value) {
        this.templateId = value;
    }

}
