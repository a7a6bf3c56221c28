package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ArrayOfQueryExpression;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for BulkDeleteRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkDeleteRequest", propOrder = {
    "ccRecipients",
    "jobName",
    "querySet",
    "recurrencePattern",
    "sendEmailNotification",
    "sourceImportId",
    "startDateTime",
    "toRecipients"
})
public class BulkDeleteRequest extends OrganizationRequest implements Serializable {

  private final static long serialVersionUID = 1L;

  // Elements are written in the alphabetical propOrder, so CCRecipients always comes first.
  @XmlElement(name = "CCRecipients", nillable = true)
  protected ArrayOfguid ccRecipients;
  @XmlElement(name = "JobName", nillable = true)
  protected String jobName;
  @XmlElement(name = "QuerySet", nillable = true)
  protected ArrayOfQueryExpression querySet;
  @XmlElement(name = "RecurrencePattern", nillable = true)
  protected String recurrencePattern;
  // Boxed and not nillable; leaving it null omits the element rather than sending false.
  @XmlElement(name = "SendEmailNotification")
  protected Boolean sendEmailNotification;
  @XmlElement(name = "SourceImportId", nillable = true)
  protected Guid sourceImportId;
  // Marshalled as xsd:dateTime; the time zone is whatever the calendar carries, and none is added
  // here.
  @XmlElement(name = "StartDateTime")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar startDateTime;
  // ToRecipients comes last in the element order, after StartDateTime.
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
    // Accessor names use CC in capitals, so bean-style lookup of ccRecipients will not find them.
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
   * Gets the value of the querySet property.
   * 
   * @return
   *     possible object is
   *     {@link ArrayOfQueryExpression }
   *     
   */
  public ArrayOfQueryExpression getQuerySet() {
    return querySet;
  }

  /**
   * Sets the value of the querySet property.
   * 
   * @param value
   *     allowed object is
   *     {@link ArrayOfQueryExpression }
   *     
   */
  public void setQuerySet(ArrayOfQueryExpression value) {
    this.querySet = value;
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
    // Held as a plain string; this class does not parse or validate the pattern.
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
   * Gets the value of the sourceImportId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getSourceImportId() {
    return sourceImportId;
  }

  /**
   * Sets the value of the sourceImportId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setSourceImportId(Guid value) {
    this.sourceImportId = value;
  }

  /**
   * Gets the value of the startDateTime property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getStartDateTime() {
    // Null means no StartDateTime element is sent.
    return startDateTime;
  }

  /**
   * Sets the value of the startDateTime property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setStartDateTime(XMLGregorianCalendar value) {
    this.startDateTime = value;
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
