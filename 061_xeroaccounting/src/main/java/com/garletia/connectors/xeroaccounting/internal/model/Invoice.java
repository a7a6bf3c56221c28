package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.garletia.connectors.xeroaccounting.api.InvoiceStatusTypeEnum;
import com.garletia.connectors.xeroaccounting.api.InvoiceTypeEnum;
import com.garletia.connectors.xeroaccounting.api.LineAmountTypeEnum;
import com.garletia.connectors.xeroaccounting.internal.model.serializer.CustomLineAmountTypeEnumDeserializer;
import com.garletia.connectors.xeroaccounting.internal.model.serializer.CustomLineAmountTypeEnumSerializer;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * The Xero invoice/credit object POJO
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Invoice {

  /**
   * XERO Unique identifier for the invoice object.
   */
  @JsonProperty("InvoiceID")
  private String invoiceId;
  /**
   * See Invoice Types
   */
  @JsonProperty("Type")
  private InvoiceTypeEnum type;
  /**
   * See Contacts
   */
  @JsonProperty("Contact")
  private Contact contact;
  /**
   * Required if the invoice has been converted from a quote and has been assigned a quote number
   * <p>
   * Required
   */
  @JsonProperty("InvoiceNumber")
  private String invoiceNumber;
  /**
   * Date invoice was issued â€“ YYYY-MM-DD. If the Date element is not specified it will default to the current date.
   */
  @JsonProperty("Date")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime date;
  /**
   * Shown on invoices
   */
  @JsonProperty("DueDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime dueDate;
  /**
   * UTC timestamp of last update to the invoice object
   */
  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;
  /**
   * Unlike the other properties here, this JSON name is camel case with a leading lower-case
   * letter, so the payload key must match "expectedPaymentDate" exactly. Renaming it to the
   * capitalised style would stop it binding. Like the other dates, it is written and read as a
   * string.
   */
  @JsonProperty("expectedPaymentDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime expectedPaymentDate;
  /**
   * Line amounts are exclusive of tax by default if you don't specify this element
   */
  @JsonProperty("LineAmountTypes")
  @JsonSerialize(using = CustomLineAmountTypeEnumSerializer.class)
  @JsonDeserialize(using = CustomLineAmountTypeEnumDeserializer.class)
  private LineAmountTypeEnum lineAmountTypes;
  /**
   * ACCREC only â€“ additional reference number
   */
  @JsonProperty("Reference")
  private String reference;
  /**
   * See BrandingThemes
   */
  @JsonProperty("BrandingThemeID")
  private String brandingThemeId;
  /**
   * See Invoice Status Codes
   */
  @JsonProperty("Status")
  private InvoiceStatusTypeEnum status;
  /**
   * URL link to a source document â€“ shown as "Go to [appName]" in the Xero app
   */
  @JsonProperty("Url")
  private String url;
  /**
   * The currency that invoice has been raised in (see Currencies)
   */
  @JsonProperty("CurrencyCode")
  private String currencyCode;
  /**
   * Boolean to set whether the invoice in the Xero app should be marked as "sent". This can be set only on invoices that have been approved
   */
  @JsonProperty("SentToContact")
  private Boolean sentToContact;
  /**
   * Shown on sales invoices (Accounts Receivable) when this has been set
   */
  @JsonProperty("PlannedPaymentDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime plannedPaymentDate;
  /**
   * See LineItems
   */
  @JsonProperty("LineItems")
  private List<LineItem> lineItems;
  /**
   * The currency rate for a multicurrency invoice. If no rate is specified, the XE.com day rate is used
   */
  @JsonProperty("CurrencyRate")
  private Number currencyRate;
  /**
   * Sum of payments received for invoice
   */
  @JsonProperty("AmountPaid")
  private Number amountPaid;
  /**
   * Sum of all credit notes, over-payments and pre-payments applied to invoice
   */
  @JsonProperty("AmountCredited")
  private Number amountCredited;
  /**
   * See Attachments
   */
  @JsonProperty("Attachments")
  private List<Attachment> attachments;
  /**
   * Boolean to indicate if an invoice has an attachment (read only)
   */
  @JsonProperty("HasAttachments")
  private Boolean hasAttachments;
  /**
   * See Credit Notes
   */
  @JsonProperty("CreditNotes")
  private List<CreditNote> creditNotes;
  /**
   * Total of invoice excluding taxes
   */
  @JsonProperty("SubTotal")
  private Number subTotal;
  /**
   * Total of tax on invoice
   */
  @JsonProperty("TotalTax")
  private Number totalTax;
  /**
   * Total of Invoice tax inclusive (i.e. SubTotal + TotalTax)
   */
  @JsonProperty("Total")
  private Number total;
  /**
   * Total of invoice outstanding for payment (after Payments, CreditNotes and Overpayments are factored in)
   */
  @JsonProperty("AmountDue")
  private Number amountDue;
  /**
   * The deduction applied to invoice if it is a CIS invoice. [0.00..1.00]
   */
  @JsonProperty("CISDeduction")
  private Number CISDeduction;
  /**
   * See Prepayments
   */
  @JsonProperty("Prepayments")
  private List<Prepayment> prepayments;
  /**
   * See Overpayments
   */
  @JsonProperty("Overpayments")
  private List<Overpayment> overpayments;
  /**
   * The datetime when the invoice was fully paid
   */
  @JsonProperty("FullyPaidOnDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime fullyPaidOnDate;
  /**
   * The Xero id for a repeating invoice
   */
  @JsonProperty("RepeatingInvoiceID")
  private String repeatingInvoiceID;
  /**
   * This is read and written under "IsDiscounted". The getter and setter use the "Is" prefix on a
   * boxed Boolean, so the explicit property name is what keeps the key stable.
   */
  @JsonProperty("IsDiscounted")
  private Boolean isDiscounted;
  /**
   * This is a Number like the other totals, so the concrete numeric type depends on what Jackson
   * picks when it reads it. Callers should not cast it to a specific subclass.
   */
  @JsonProperty("TotalDiscount")
  private Number totalDiscount;

  /**
   * Every accessor below is a plain get or set with no copying or validation. Lists and nested
   * objects are shared by reference with the caller.
   */
  public String getInvoiceId() {
    return invoiceId;
  }

  public void setInvoiceId(String invoiceId) {
    this.invoiceId = invoiceId;
  }

  public InvoiceTypeEnum getType() {
    return type;
  }

  public void setType(InvoiceTypeEnum type) {
    this.type = type;
  }

  public Contact getContact() {
    return contact;
  }

  public void setContact(Contact contact) {
    this.contact = contact;
  }

  public String getInvoiceNumber() {
    return invoiceNumber;
  }

  public void setInvoiceNumber(String invoiceNumber) {
    this.invoiceNumber = invoiceNumber;
  }

  public ZonedDateTime getDate() {
    return date;
  }

  public void setDate(ZonedDateTime date) {
    this.date = date;
  }

  public ZonedDateTime getDueDate() {
    return dueDate;
  }

  public void setDueDate(ZonedDateTime dueDate) {
    this.dueDate = dueDate;
  }

  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }

  public ZonedDateTime getExpectedPaymentDate() {
    return expectedPaymentDate;
  }

  public void setExpectedPaymentDate(ZonedDateTime expectedPaymentDate) {
    this.expectedPaymentDate = expectedPaymentDate;
  }

  /**
   * The JSON form of this value comes from the custom serializer and deserializer on the field,
   * not from the enum names. Changing the enum constants alone may not change what is sent or
   * accepted.
   */
  public LineAmountTypeEnum getLineAmountTypes() {
    return lineAmountTypes;
  }

  public void setLineAmountTypes(LineAmountTypeEnum lineAmountTypes) {
    this.lineAmountTypes = lineAmountTypes;
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getBrandingThemeId() {
    return brandingThemeId;
  }

  public void setBrandingThemeId(String brandingThemeId) {
    this.brandingThemeId = brandingThemeId;
  }

  public InvoiceStatusTypeEnum getStatus() {
    return status;
  }

  public void setStatus(InvoiceStatusTypeEnum status) {
    this.status = status;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public Boolean getSentToContact() {
    return sentToContact;
  }

  public void setSentToContact(Boolean sentToContact) {
    this.sentToContact = sentToContact;
  }

  public ZonedDateTime getPlannedPaymentDate() {
    return plannedPaymentDate;
  }

  public void setPlannedPaymentDate(ZonedDateTime plannedPaymentDate) {
    this.plannedPaymentDate = plannedPaymentDate;
  }

  /**
   * The list is returned as stored. Changes made through it show up in later serialization, and a
   * null list is left out entirely because of NON_NULL.
   */
  public List<LineItem> getLineItems() {
    return lineItems;
  }

  public void setLineItems(List<LineItem> lineItems) {
    this.lineItems = lineItems;
  }

  public Number getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(Number currencyRate) {
    this.currencyRate = currencyRate;
  }

  public Number getAmountPaid() {
    return amountPaid;
  }

  public void setAmountPaid(Number amountPaid) {
    this.amountPaid = amountPaid;
  }

  public Number getAmountCredited() {
    return amountCredited;
  }

  public void setAmountCredited(Number amountCredited) {
    this.amountCredited = amountCredited;
  }

  public List<Attachment> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public Boolean getHasAttachments() {
    return hasAttachments;
  }

  public void setHasAttachments(Boolean hasAttachments) {
    this.hasAttachments = hasAttachments;
  }

  public List<CreditNote> getCreditNotes() {
    return creditNotes;
  }

  public void setCreditNotes(List<CreditNote> creditNotes) {
    this.creditNotes = creditNotes;
  }

  public Number getSubTotal() {
    return subTotal;
  }

  public void setSubTotal(Number subTotal) {
    this.subTotal = subTotal;
  }

  public Number getTotalTax() {
    return totalTax;
  }

  public void setTotalTax(Number totalTax) {
    this.totalTax = totalTax;
  }

  public Number getTotal() {
    return total;
  }

  public void setTotal(Number total) {
    this.total = total;
  }

  public Number getAmountDue() {
    return amountDue;
  }

  public void setAmountDue(Number amountDue) {
    this.amountDue = amountDue;
  }

  public Number getCISDeduction() {
    return CISDeduction;
  }

  public void setCISDeduction(Number CISDeduction) {
    this.CISDeduction = CISDeduction;
  }

  public List<Prepayment> getPrepayments() {
    return prepayments;
  }

  public void setPrepayments(List<Prepayment> prepayments) {
    this.prepayments = prepayments;
  }

  public List<Overpayment> getOverpayments() {
    return overpayments;
  }

  public void setOverpayments(List<Overpayment> overpayments) {
    this.overpayments = overpayments;
  }

  public ZonedDateTime getFullyPaidOnDate() {
    return fullyPaidOnDate;
  }

  public void setFullyPaidOnDate(ZonedDateTime fullyPaidOnDate) {
    this.fullyPaidOnDate = fullyPaidOnDate;
  }

  public String getRepeatingInvoiceID() {
    return repeatingInvoiceID;
  }

  public void setRepeatingInvoiceID(String repeatingInvoiceID) {
    this.repeatingInvoiceID = repeatingInvoiceID;
  }

  /**
   * Any value left null here, including this flag, is omitted from serialized output rather than
   * sent as false.
   */
  public Boolean getIsDiscounted() {
    return isDiscounted;
  }

  public void setIsDiscounted(Boolean isDiscounted) {
    this.isDiscounted = isDiscounted;
  }

  public Number getTotalDiscount() {
    return totalDiscount;
  }

  public void setTotalDiscount(Number totalDiscount) {
    this.totalDiscount = totalDiscount;
  }

}
