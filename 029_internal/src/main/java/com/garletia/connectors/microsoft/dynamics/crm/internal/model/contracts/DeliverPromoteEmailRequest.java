/*
 * Carries the arguments of an email deliver-and-promote call as a JAXB-bound object. A caller
 * fills it through its setters. The JAXB runtime then reads the thirteen fields directly and
 * writes them as XML elements in the alphabetical order fixed by propOrder. The getters and
 * setters only store and return references, so nothing is validated, defaulted or copied on the
 * way in or out.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB binds the annotated fields themselves, not the getters, so renaming a
 * getter leaves the XML unchanged. Every name in propOrder must match a field name exactly, or the
 * JAXB context cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliverPromoteEmailRequest", propOrder = { "attachments", "bcc", "body", "cc", "emailId", "extraProperties", "from", "importance", "messageId", "receivedOn", "subject", "submittedBy", "to" })
public class DeliverPromoteEmailRequest extends OrganizationRequest implements Serializable {

    // Fixed at 1 so Java serialization keeps reading streams written before compatible field
    // changes; change it only when a field change breaks that.
    private static final long serialVersionUID = 1L;

    // Nillable elements are written as an empty element marked xsi:nil when the field is null,
    // rather than being left out.
    @XmlElement(name = "Attachments", nillable = true)
    protected EntityCollection attachments;
    @XmlElement(name = "Bcc", nillable = true)
    protected String bcc;
    @XmlElement(name = "Body", nillable = true)
    protected String body;
    @XmlElement(name = "Cc", nillable = true)
    protected String cc;
    // Unlike most fields here, EmailId and ReceivedOn are not nillable, so a null value makes JAXB
    // omit the element entirely.
    @XmlElement(name = "EmailId")
    protected Guid emailId;
    @XmlElement(name = "ExtraProperties", nillable = true)
    protected Entity extraProperties;
    @XmlElement(name = "From", nillable = true)
    protected String from;
    @XmlElement(name = "Importance", nillable = true)
    protected String importance;
    @XmlElement(name = "MessageId", nillable = true)
    protected String messageId;
    // Written in xs:dateTime lexical form, using the calendar's date, time and optional timezone
    // offset as they are set.
    @XmlElement(name = "ReceivedOn")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivedOn;
    @XmlElement(name = "Subject", nillable = true)
    protected String subject;
    @XmlElement(name = "SubmittedBy", nillable = true)
    protected String submittedBy;
    @XmlElement(name = "To", nillable = true)
    protected String to;

    public EntityCollection getAttachments() {
        return attachments;
    }

    // Stores the collection reference itself, so changes the caller makes to that collection
    // before the request is marshalled show up in the XML.
    public void setAttachments(EntityCollection value) {
        this.attachments = value;
    }

    public String getBcc() {
        return bcc;
    }

    public void setBcc(String value) {
        this.bcc = value;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String value) {
        this.cc = value;
    }

    public Guid getEmailId() {
        return emailId;
    }

    public void setEmailId(Guid value) {
        this.emailId = value;
    }

    public Entity getExtraProperties() {
        return extraProperties;
    }

    public void setExtraProperties(Entity value) {
        this.extraProperties = value;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        this.from = value;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String value) {
        this.importance = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public XMLGregorianCalendar getReceivedOn() {
        return receivedOn;
    }

    public void setReceivedOn(XMLGregorianCalendar value) {
        this.receivedOn = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(String value) {
        this.submittedBy = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

}
