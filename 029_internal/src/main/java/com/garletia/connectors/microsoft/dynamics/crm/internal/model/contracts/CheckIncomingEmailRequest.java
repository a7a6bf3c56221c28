package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence alphabetically as listed; a new field must be added here in
 * its place or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckIncomingEmailRequest", propOrder = {
    "bcc",
    "cc",
    "extraProperties",
    "from",
    "messageId",
    "subject",
    "to"
})
public class CheckIncomingEmailRequest
    extends OrganizationRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Every field here is nillable, so any null value is sent as an explicit nil element instead
    // of being left out.
    @XmlElement(name = "Bcc", nillable = true)
    protected String bcc;
    // The address fields are single plain strings; no splitting or checking of addresses happens
    // here.
    @XmlElement(name = "Cc", nillable = true)
    protected String cc;
    // Extra values travel as a generic Entity; this class does not look inside it.
    @XmlElement(name = "ExtraProperties", nillable = true)
    protected Entity extraProperties;
    // Named from, matching the From element; the property name must match the propOrder entry
    // exactly.
    @XmlElement(name = "From", nillable = true)
    protected String from;
    // The message id is stored as given, with no format check.
    @XmlElement(name = "MessageId", nillable = true)
    protected String messageId;
    @XmlElement(name = "Subject", nillable = true)
    protected String subject;
    // Named to, matching the To element and its propOrder entry.
    @XmlElement(name = "To", nillable = true)
    protected String to;

    /**
     * Gets the value of the bcc property.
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
     * Sets the value of the bcc property.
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
     * Gets the value of the cc property.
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
     * Sets the value of the cc property.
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
     * Gets the value of the extraProperties property.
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
     * Sets the value of the extraProperties property.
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
     * Gets the value of the from property.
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
     * Sets the value of the from property.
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
     * Gets the value of the messageId property.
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
     * Sets the value of the messageId property.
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
     * Gets the value of the subject property.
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
     * Sets the value of the subject property.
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
     * Gets the value of the to property.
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
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTo(String value) {
        this.to = value;
    }

}
