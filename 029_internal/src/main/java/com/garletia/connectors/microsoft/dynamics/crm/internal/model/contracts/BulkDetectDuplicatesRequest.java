package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access binding: JAXB reads and writes the fields directly and never goes through the
 * setters below, so logic added to a setter is skipped during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkDetectDuplicatesRequest", propOrder = {
    "ccRecipients",
    "jobName",
    "query",
    "recurrencePattern",
    "recurrenceStartTime",
    "sendEmailNotification",
    "templateId",
    "toRecipients"
})
public class BulkDetectDuplicatesRequest
    extends OrganizationRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // nillable lets a null list be sent as an explicit nil element rather than being left out.
    @XmlElement(name = "CCRecipients", nillable = true)
    protected ArrayOfguid ccRecipients;
    @XmlElement(name = "JobName", nillable = true)
    protected String jobName;
    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;
    @XmlElement(name = "RecurrencePattern", nillable = true)
    protected String recurrencePattern;
    // The dateTime schema type makes JAXB write the full date and time form of the calendar value.
    @XmlElement(name = "RecurrenceStartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar recurrenceStartTime;
    // Boxed Boolean so that null means the element is left out, unlike a primitive that would
    // always send false.
    @XmlElement(name = "SendEmailNotification")
    protected Boolean sendEmailNotification;
    // Guid is the connector's own serialization type, not java.util.UUID; the value is only stored
    // and passed along here.
    @XmlElement(name = "TemplateId")
    protected Guid templateId;
    // Same nil handling as CCRecipients; the two recipient lists are independent and either may be
    // null.
    @XmlElement(name = "ToRecipients", nillable = true)
    protected ArrayOfguid toRecipients;

    /**
     * Gets the value of the ccRecipients property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *     
     */
    public ArrayOfguid getCCRecipients() {
        return ccRecipients;
    }

    /**
     * Sets the value of the ccRecipients property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *     
     */
    public void setCCRecipients(ArrayOfguid value) {
        this.ccRecipients = value;
    }

    /**
     * Gets the value of the jobName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobName() {
        return jobName;
    }

    /**
     * Sets the value of the jobName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobName(String value) {
        this.jobName = value;
    }

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBase }
     *     
     */
    public QueryBase getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryBase }
     *     
     */
    public void setQuery(QueryBase value) {
        this.query = value;
    }

    /**
     * Gets the value of the recurrencePattern property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecurrencePattern() {
        return recurrencePattern;
    }

    /**
     * Sets the value of the recurrencePattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecurrencePattern(String value) {
        this.recurrencePattern = value;
    }

    /**
     * Gets the value of the recurrenceStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRecurrenceStartTime() {
        return recurrenceStartTime;
    }

    /**
     * Sets the value of the recurrenceStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRecurrenceStartTime(XMLGregorianCalendar value) {
        this.recurrenceStartTime = value;
    }

    /**
     * Gets the value of the sendEmailNotification property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getSendEmailNotification() {
        return sendEmailNotification;
    }

    /**
     * Sets the value of the sendEmailNotification property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSendEmailNotification(Boolean value) {
        this.sendEmailNotification = value;
    }

    /**
     * Gets the value of the templateId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTemplateId() {
        return templateId;
    }

    /**
     * Sets the value of the templateId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTemplateId(Guid value) {
        this.templateId = value;
    }

    /**
     * Gets the value of the toRecipients property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *     
     */
    public ArrayOfguid getToRecipients() {
        return toRecipients;
    }

    /**
     * Sets the value of the toRecipients property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *     
     */
    public void setToRecipients(ArrayOfguid value) {
        this.toRecipients = value;
    }

}
