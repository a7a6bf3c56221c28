/*
 * Carries the three inputs of a request as a JAXB type derived from OrganizationRequest: an
 * integer direction code, a message id and a subject. JAXB binds the fields directly under FIELD
 * access and emits them in propOrder sequence, DirectionCode, MessageId, Subject, whatever order
 * the setters are called in.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPromoteEmailRequest", propOrder = {
    "directionCode",
    "messageId",
    "subject"
})
public class CheckPromoteEmailRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable: when this stays null the DirectionCode element is omitted altogether.
    @XmlElement(name = "DirectionCode")
    protected Integer directionCode;
    // Nillable, so a null message id is written as an explicit nil element instead of being
    // dropped; Subject below behaves the same way.
    @XmlElement(name = "MessageId", nillable = true)
    protected String messageId;
    @XmlElement(name = "Subject", nillable = true)
    protected String subject;

    public Integer getDirectionCode() {
        return directionCode;
    }

    public void setDirectionCode(Integer value) {
        this.directionCode = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

}
