/*
 * JAXB-bound request with three elements, EmailId, IssueSend and TrackingToken, written in that
 * order after the OrganizationRequest content. The accessors only read and assign fields that JAXB
 * binds directly.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendEmailRequest",
        propOrder = {
            "emailId",
            "issueSend",
            "trackingToken"
        }
)
public class SendEmailRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "EmailId")
    protected Guid emailId;

    // A boxed Boolean, so null is possible and means the IssueSend element is left out, which is
    // distinct from sending an explicit false.
    @XmlElement(name = "IssueSend")
    protected Boolean issueSend;

    // Only this member is nillable here; a null token is written as an xsi:nil element.
    @XmlElement(name = "TrackingToken", nillable = true)
    protected String trackingToken;

    public Guid getEmailId() {
        return emailId;
    }

    public void setEmailId(Guid value) {
        this.emailId = value;
    }

    public Boolean getIssueSend() {
        return issueSend;
    }

    public void setIssueSend(Boolean value) {
        this.issueSend = value;
    }

    public String getTrackingToken() {
        return trackingToken;
    }

    public void setTrackingToken(String value) {
        this.trackingToken = value;
    }
}
