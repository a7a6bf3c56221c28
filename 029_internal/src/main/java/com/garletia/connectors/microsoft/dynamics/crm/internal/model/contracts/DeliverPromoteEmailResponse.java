/*
 * Holds the one value returned by the email deliver-and-promote call, the email's identifier,
 * which JAXB binds from the EmailId element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to the DeliverPromote Message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliverPromoteEmailResponse", propOrder = { "emailId" })
public class DeliverPromoteEmailResponse extends OrganizationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // Not nillable, and a reply without EmailId leaves this field null, so check it before use.
    @XmlElement(name = "EmailId")
    protected Guid emailId;

    public Guid getEmailId() {
        return emailId;
    }

    public void setEmailId(Guid value) {
        this.emailId = value;
    }

}
