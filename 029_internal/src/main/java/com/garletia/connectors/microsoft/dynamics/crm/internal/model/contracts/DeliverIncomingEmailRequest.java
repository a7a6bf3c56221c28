package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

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
 * JAXB binding for the DeliverIncomingEmailRequest schema type; propOrder fixes the element order
 * of all thirteen fields, so any field added must also be listed here or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliverIncomingEmailRequest", propOrder = {
    "attachments",
    "bcc",
    "body",
    "cc",
    "extraProperties",
    "from",
    "importance",
    "messageId",
    "receivedOn",
    "subject",
    "submittedBy",
    "to",
    "validateBeforeCreate"
})
public class DeliverIncomingEmailRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a null collection is sent as an explicit nil element instead of being left out.
    @XmlElement(name = "Attachments", nillable = true)
    protected EntityCollection attachments;
    // Address fields are plain strings; this class does no parsing or validation of them.
    @XmlElement(name = "Bcc", nillable = true)
    protected String bcc;
    @XmlElement(name = "Body", nillable = true)
    protected String body;
    @XmlElement(name = "Cc", nillable = true)
    protected String cc;
    @XmlElement(name = "ExtraProperties", nillable = true)
    protected Entity extraProperties;
    @XmlElement(name = "From", nillable = true)
    protected String from;
    // Kept as a free-form string; no set of allowed values is enforced here.
    @XmlElement(name = "Importance", nillable = true)
    protected String importance;
    @XmlElement(name = "MessageId", nillable = true)
    protected String messageId;
    // Of all the fields here, only this one and validateBeforeCreate are not nillable, so a null
    // value leaves the element out rather than sending nil; it is marshalled as xs:dateTime.
    @XmlElement(name = "ReceivedOn")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivedOn;
    @XmlElement(name = "Subject", nillable = true)
    protected String subject;
    @XmlElement(name = "SubmittedBy", nillable = true)
    protected String submittedBy;
    @XmlElement(name = "To", nillable = true)
    protected String to;
    // A Boolean wrapper, so null leaves the element out instead of sending false.
    @XmlElement(name = "ValidateBeforeCreate")
    protected Boolean validateBeforeCreate;

    /**
     * Ruft den Wert der attachments-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EntityCollection }
     *     
     */
    public EntityCollection getAttachments() {
        return attachments;
    }

    /**
     * Legt den Wert der attachments-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityCollection }
     *     
     */
    public void setAttachments(EntityCollection value) {
        this.attachments = value;
    }

    /**
     * Ruft den Wert der bcc-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBcc() {
        return bcc;
    }

    /**
     * Legt den Wert der bcc-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBcc(String value) {
        this.bcc = value;
    }

    /**
     * Ruft den Wert der body-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBody() {
        return body;
    }

    /**
     * Legt den Wert der body-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBody(String value) {
        this.body = value;
    }

    /**
     * Ruft den Wert der cc-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCc() {
        return cc;
    }

    /**
     * Legt den Wert der cc-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCc(String value) {
        this.cc = value;
    }

    /**
     * Ruft den Wert der extraProperties-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getExtraProperties() {
        return extraProperties;
    }

    /**
     * Legt den Wert der extraProperties-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setExtraProperties(Entity value) {
        this.extraProperties = value;
    }

    /**
     * Ruft den Wert der from-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrom() {
        return from;
    }

    /**
     * Legt den Wert der from-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrom(String value) {
        this.from = value;
    }

    /**
     * Ruft den Wert der importance-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportance() {
        return importance;
    }

    /**
     * Legt den Wert der importance-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportance(String value) {
        this.importance = value;
    }

    /**
     * Ruft den Wert der messageId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Legt den Wert der messageId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageId(String value) {
        this.messageId = value;
    }

    /**
     * Ruft den Wert der receivedOn-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getReceivedOn() {
        return receivedOn;
    }

    /**
     * Legt den Wert der receivedOn-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setReceivedOn(XMLGregorianCalendar value) {
        this.receivedOn = value;
    }

    /**
     * Ruft den Wert der subject-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Legt den Wert der subject-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Ruft den Wert der submittedBy-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmittedBy() {
        return submittedBy;
    }

    /**
     * Legt den Wert der submittedBy-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmittedBy(String value) {
        this.submittedBy = value;
    }

    /**
     * Ruft den Wert der to-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTo() {
        return to;
    }

    /**
     * Legt den Wert der to-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Ruft den Wert der validateBeforeCreate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getValidateBeforeCreate() {
        return validateBeforeCreate;
    }

    /**
     * Legt den Wert der validateBeforeCreate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValidateBeforeCreate(Boolean value) {
        this.validateBeforeCreate = value;
    }

}
