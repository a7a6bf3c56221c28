package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * This is the Xero overpayment object. Status, Type and LineAmountTypes are plain strings here
 * rather than enums, so any value is accepted as-is on read and sent back unchanged.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Overpayment {

  /**
   * The status of an overpayment.
   */
  @JsonProperty("Status")
  private String status;

  /**
   * See LineItems
   */
  @JsonProperty("LineItems")
  private List<LineItem> lineItems;

  /**
   * UTC timestamp of last update to the overpayment
   */
  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;

  /**
   * The currency rate for a multicurrency invoice. If no rate is specified, the XE.com day rate is used. (max length = [18].[6])
   */
  @JsonProperty("CurrencyRate")
  private Number currencyRate;

  /**
   * boolean to indicate if an overpayment has an attachment
   */
  @JsonProperty("HasAttachments")
  private Boolean hasAttachments;

  /**
   * The amount applied to invoices from an overpayment
   */
  @JsonProperty("AppliedAmount")
  private Number appliedAmount;

  /**
   * Total of overpayment excluding taxes.
   */
  @JsonProperty("SubTotal")
  private Number subTotal;

  /**
   * See Attachments.
   */
  @JsonProperty("Attachments")
  private List<Attachment> attachments;

  /**
   * The date the overpayment is/was created  YYYY-MM-DD
   */
  @JsonProperty("Date")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime date;

  /**
   * See Contacts.
   */
  @JsonProperty("Contact")
  private Contact contact;

  /**
   * The line amounts are exclusive of tax by default if you don't specify this element. See Line Amount Types.
   * [Required]
   */
  @JsonProperty("LineAmountTypes")
  private String lineAmountTypes;

  /**
   * The currency that overpayment has been raised in (see Currencies).
   */
  @JsonProperty("CurrencyCode")
  private String currencyCode;

  /**
   * See Overpayment Types.
   */
  @JsonProperty("Type")
  private String type;

  /**
   * The remaining credit balance on the overpayment.
   */
  @JsonProperty("RemainingCredit")
  private Number remainingCredit;

  /**
   * The total tax on the overpayment.
   */
  @JsonProperty("TotalTax")
  private Number totalTax;

  /**
   * The total of an overpayment (subtotal + total tax).
   */
  @JsonProperty("Total")
  private Number total;
  
  /**
   * This is the identifier of the overpayment. It is omitted from the output while it is null.
   */
  @JsonProperty("OverpaymentID")
  private String overpaymentID;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public List<LineItem> getLineItems() {
    return lineItems;
  }

  public void setLineItems(List<LineItem> lineItems) {
    this.lineItems = lineItems;
  }

  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }

  /**
   * The documented limit is 18 integer digits and 6 decimal places. Nothing here enforces that
   * limit.
   */
  public Number getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(Number currencyRate) {
    this.currencyRate = currencyRate;
  }

  public Boolean getHasAttachments() {
    return hasAttachments;
  }

  public void setHasAttachments(Boolean hasAttachments) {
    this.hasAttachments = hasAttachments;
  }

  public Number getAppliedAmount() {
    return appliedAmount;
  }

  public void setAppliedAmount(Number appliedAmount) {
    this.appliedAmount = appliedAmount;
  }

  public Number getSubTotal() {
    return subTotal;
  }

  public void setSubTotal(Number subTotal) {
    this.subTotal = subTotal;
  }

  public List<Attachment> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public ZonedDateTime getDate() {
    return date;
  }

  public void setDate(ZonedDateTime date) {
    this.date = date;
  }

  public Contact getContact() {
    return contact;
  }

  public void setContact(Contact contact) {
    this.contact = contact;
  }

  /**
   * This is kept as a raw string, unlike Invoice, which uses an enum with a custom serializer for
   * the same property. Values are not normalised or validated here.
   */
  public String getLineAmountTypes() {
    return lineAmountTypes;
  }

  public void setLineAmountTypes(String lineAmountTypes) {
    this.lineAmountTypes = lineAmountTypes;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Number getRemainingCredit() {
    return remainingCredit;
  }

  public void setRemainingCredit(Number remainingCredit) {
    this.remainingCredit = remainingCredit;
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

  public String getOverpaymentID() {
    return overpaymentID;
  }

  public void setOverpaymentID(String overpaymentID) {
    this.overpaymentID = overpaymentID;
  }
}
