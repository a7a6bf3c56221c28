/*
 * Holds a reply carrying an integer reason code and a Boolean delivery flag, bound by JAXB as a
 * subclass of OrganizationResponse. With FIELD access JAXB reads and writes the fields directly,
 * so the getters and setters serve only Java callers, and propOrder fixes the output order as
 * ReasonCode then ShouldDeliver.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckIncomingEmailResponse", propOrder = {
    "reasonCode",
    "shouldDeliver"
})
public class CheckIncomingEmailResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null reason code or flag is left out of the XML rather than written as a
    // nil element.
    @XmlElement(name = "ReasonCode")
    protected Integer reasonCode;
    @XmlElement(name = "ShouldDeliver")
    protected Boolean shouldDeliver;

    public Integer getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Integer value) {
        this.reasonCode = value;
    }

    public Boolean getShouldDeliver() {
        return shouldDeliver;
    }

    public void setShouldDeliver(Boolean value) {
        this.shouldDeliver = value;
    }

}
