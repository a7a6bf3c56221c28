/*
 * Holds a reply with an integer reason code and a Boolean promote flag, mapped by JAXB onto a
 * subclass of OrganizationResponse. Fields are bound directly under FIELD access, so the accessors
 * matter only to Java code, and ReasonCode is written before ShouldPromote as propOrder requires.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPromoteEmailResponse", propOrder = {
    "reasonCode",
    "shouldPromote"
})
public class CheckPromoteEmailResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Boxed types let each value be null, which JAXB treats as absent because neither element is
    // nillable.
    @XmlElement(name = "ReasonCode")
    protected Integer reasonCode;
    @XmlElement(name = "ShouldPromote")
    protected Boolean shouldPromote;

    public Integer getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Integer value) {
        this.reasonCode = value;
    }

    public Boolean getShouldPromote() {
        return shouldPromote;
    }

    public void setShouldPromote(Boolean value) {
        this.shouldPromote = value;
    }

}
