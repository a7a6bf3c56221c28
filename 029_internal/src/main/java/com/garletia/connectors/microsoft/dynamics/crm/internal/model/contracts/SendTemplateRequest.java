/*
 * JAXB-bound request with seven elements: a delivery priority option, a list of recipient ids with
 * their type, a regarding id and type, a sender reference and a template id. They are written in
 * the propOrder sequence after the OrganizationRequest content. JAXB binds the fields directly, so
 * the accessors are pass-throughs, and nothing in this class checks that recipientType matches the
 * ids or that any id is set.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every mapped field by its Java name; adding a field means adding it here
 * too, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendTemplateRequest",
        propOrder = {
            "deliveryPriorityCode",
            "recipientIds",
            "recipientType",
            "regardingId",
            "regardingType",
            "sender",
            "templateId"
        }
)
public class SendTemplateRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "DeliveryPriorityCode", nillable = true)
    protected OptionSetValue deliveryPriorityCode;

    // Recipient ids travel as an ArrayOfguid wrapper rather than a Java list, so callers build
    // that wrapper object; a null wrapper marshals as a nil element.
    @XmlElement(name = "RecipientIds", nillable = true)
    protected ArrayOfguid recipientIds;

    @XmlElement(name = "RecipientType", nillable = true)
    protected String recipientType;

    // RegardingId and TemplateId are the only non-nillable members here, so when null they are
    // left out of the XML instead of being marked nil.
    @XmlElement(name = "RegardingId")
    protected Guid regardingId;

    @XmlElement(name = "RegardingType", nillable = true)
    protected String regardingType;

    @XmlElement(name = "Sender", nillable = true)
    protected EntityReference sender;

    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    public OptionSetValue getDeliveryPriorityCode() {
        return deliveryPriorityCode;
    }

    public void setDeliveryPriorityCode(OptionSetValue value) {
        this.deliveryPriorityCode = value;
    }

    public ArrayOfguid getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(ArrayOfguid value) {
        this.recipientIds = value;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(String value) {
        this.recipientType = value;
    }

    public Guid getRegardingId() {
        return regardingId;
    }

    public void setRegardingId(Guid value) {
        this.regardingId = value;
    }

    public String getRegardingType() {
        return regardingType;
    }

    public void setRegardingType(String value) {
        this.regardingType = value;
    }

    public EntityReference getSender() {
        return sender;
    }

    public void setSender(EntityReference value) {
        this.sender = value;
    }

    public Guid getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Guid value) {
        this.templateId = value;
    }
}
