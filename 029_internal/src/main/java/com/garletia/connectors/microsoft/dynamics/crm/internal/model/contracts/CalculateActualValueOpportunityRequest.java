package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with a single OpportunityId element; the field name is what propOrder
 * refers to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculateActualValueOpportunityRequest", propOrder = {
    "opportunityId"
})
public class CalculateActualValueOpportunityRequest
    extends OrganizationRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Not nillable, so a null id is left out of the message rather than sent as nil.
    @XmlElement(name = "OpportunityId")
    protected Guid opportunityId;

    /**
     * Gets the value of the opportunityId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getOpportunityId() {
        return opportunityId;
    }

    /**
     * Sets the value of the opportunityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setOpportunityId(Guid value) {
        this.opportunityId = value;
    }

}
