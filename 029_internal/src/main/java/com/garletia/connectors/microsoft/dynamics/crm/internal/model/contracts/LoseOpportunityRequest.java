/*
 * Carries the inputs for closing an opportunity as lost: an Entity for the close record and an
 * OptionSetValue status, written as OpportunityClose and then Status.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoseOpportunityRequest", propOrder = {
    "opportunityClose",
    "status"
})
public class LoseOpportunityRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both elements are nillable, so leaving either field null sends an explicit xsi:nil element
    // rather than dropping it. The setter stores the Entity by reference, so changes made to it
    // after it is set still reach the output.
    @XmlElement(name = "OpportunityClose", nillable = true)
    protected Entity opportunityClose;
    @XmlElement(name = "Status", nillable = true)
    protected OptionSetValue status;

    public Entity getOpportunityClose() {
        return opportunityClose;
    }

    public void setOpportunityClose(Entity value) {
        this.opportunityClose = value;
    }

    public OptionSetValue getStatus() {
        return status;
    }

    public void setStatus(OptionSetValue value) {
        this.status = value;
    }

}
