package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Null fields are left out of the JSON, so an unset property is omitted rather than sent as null.
 * Unknown response keys are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditNote {

  @JsonProperty("BrandingThemeID")
  private String brandingThemeID;
  /**
   * All date-time fields here share the string shape, and their text has to carry zone information
   * to parse into ZonedDateTime.
   */
  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;
  /**
   * Money and rate fields are typed as Number, which accepts both integer and decimal JSON. Do
   * arithmetic only after converting to a chosen numeric type.
   */
  @JsonProperty("CurrencyRate")
  private Number currencyRate;
  @JsonProperty("SubTotal")
  private Number subTotal;
  @JsonProperty("CurrencyCode")
  private String currencyCode;
  @JsonProperty("RemainingCredit")
  private Number remainingCredit;
  @JsonProperty("TotalTax")
  private Number totalTax;
  @JsonProperty("DueDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime dueDate;
  /**
   * Status, LineAmountTypes and Type are plain strings, so any text passes through without enum
   * checking.
   */
  @JsonProperty("Status")
  private String status;
  @JsonProperty("LineItems")
  private List<LineItem> lineItems;
  @JsonProperty("CreditNoteID")
  private String creditNoteID;
  @JsonProperty("CreditNoteNumber")
  private String creditNoteNumber;
  /**
   * The field names start with a capital letter, but the JsonProperty annotation sets the JSON
   * key. Renaming the field therefore leaves the key unchanged.
   */
  @JsonProperty("CISRate")
  private Number CISRate;
  @JsonProperty("Reference")
  private String reference;
  @JsonProperty("HasAttachments")
  private Boolean hasAttachments;
  @JsonProperty("AppliedAmount")
  private Number appliedAmount;
  @JsonProperty("SentToContact")
  private Boolean sentToContact;
  @JsonProperty("Date")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime date;
  @JsonProperty("Contact")
  private Contact contact;
  @JsonProperty("LineAmountTypes")
  private String lineAmountTypes;
  @JsonProperty("CISDeduction")
  private Number CISDeduction;
  @JsonProperty("Type")
  private String type;
  @JsonProperty("FullyPaidOnDate")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime fullyPaidOnDate;
  @JsonProperty("Total")
  private Number total;

  /**
   * See BrandingThemes
   *
   * @return BrandingThemeID
   */
  public String getBrandingThemeID() {
    return brandingThemeID;
  }

  public void setBrandingThemeID(String brandingThemeID) {
    this.brandingThemeID = brandingThemeID;
  }

  /**
   * UTC timestamp of last update to the credit note
   *
   * @return Date
   */
  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }

  /**
   * Exchange rate to base currency when payments are made. Only used for non base currency credit notes e.g. USD -> NZD.
   *
   * @return CurrencyRate
   */
  public Number getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(Number currencyRate) {
    this.currencyRate = currencyRate;
  }

  /**
   * Total of credit note excluding taxes
   *
   * @return SubTotal
   */
  public Number getSubTotal() {
    return subTotal;
  }

  public void setSubTotal(Number subTotal) {
    this.subTotal = subTotal;
  }

  /**
   * The currency that credit note has been raised in
   * See Currency Codes
   *
   * @return CurrencyCode
   */
  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  /**
   * The remaining credit balance on the credit note
   *
   * @return RemainingCredit
   */
  public Number getRemainingCredit() {
    return remainingCredit;
  }

  public void setRemainingCredit(Number remainingCredit) {
    this.remainingCredit = remainingCredit;
  }

  /**
   * The total tax on the credit note
   *
   * @return TotalTax
   */
  public Number getTotalTax() {
    return totalTax;
  }

  public void setTotalTax(Number totalTax) {
    this.totalTax = totalTax;
  }

  /**
   * Date when the invoice is due
   *
   * @return DueDate
   */
  public ZonedDateTime getDueDate() {
    return dueDate;
  }

  public void setDueDate(ZonedDateTime dueDate) {
    this.dueDate = dueDate;
  }

  /**
   * See Credit Note Status Codes
   *
   * @return status
   */
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * See LineItems
   *
   * @return LineItems
   */
  public List<LineItem> getLineItems() {
    return lineItems;
  }

  public void setLineItems(List<LineItem> lineItems) {
    this.lineItems = lineItems;
  }

  /**
   * Xero generated unique identifier for credit note
   *
   * @return CreditNoteID
   */
  public String getCreditNoteID() {
    return creditNoteID;
  }

  public void setCreditNoteID(String creditNoteID) {
    this.creditNoteID = creditNoteID;
  }

  /**
   * Xero generated sequential credit note number or custom credit note number entered in Xero
   *
   * @return CreditNoteNumber
   */
  public String getCreditNoteNumber() {
    return creditNoteNumber;
  }

  public void setCreditNoteNumber(String creditNoteNumber) {
    this.creditNoteNumber = creditNoteNumber;
  }

  /**
   * See CIS-UK-Features Applies to UK only
   *
   * @return CISRate
   */
  public Number getCISRate() {
    return CISRate;
  }

  /**
   * The parameter name differs from the field name, so the unqualified assignment reaches the
   * field without needing this.
   */
  public void setCISRate(Number cISRate) {
    CISRate = cISRate;
  }

  /**
   * ACCREC only additional reference number
   *
   * @return Reference
   */
  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  /**
   * boolean to indicate if  credit note has an attachment
   *
   * @return HasAttachments
   */
  public Boolean getHasAttachments() {
    return hasAttachments;
  }

  public void setHasAttachments(Boolean hasAttachments) {
    this.hasAttachments = hasAttachments;
  }

  /**
   * The amount applied to invoice(s)
   *
   * @return AppliedAmount
   */
  public Number getAppliedAmount() {
    return appliedAmount;
  }

  public void setAppliedAmount(Number appliedAmount) {
    this.appliedAmount = appliedAmount;
  }

  /**
   * boolean to set whether the credit note in the Xero app should be marked as “sent”.
   * This can be set only on credit notes that have been approved.
   *
   * @return SentToContact
   */
  public Boolean getSentToContact() {
    return sentToContact;
  }

  public void setSentToContact(Boolean sentToContact) {
    this.sentToContact = sentToContact;
  }

  /**
   * Date invoice was issued – YYYY-MM-DD. If the Date element is not
   * specified then it will default to the current date based on the timezone setting of the organisation
   *
   * @return Date
   */
  public ZonedDateTime getDate() {
    return date;
  }

  public void setDate(ZonedDateTime date) {
    this.date = date;
  }

  /**
   * See Contacts
   *
   * @return Contact
   */
  public Contact getContact() {
    return contact;
  }

  public void setContact(Contact contact) {
    this.contact = contact;
  }

  /**
   * See Invoice Line Amount Types
   *
   * @return LineAmountTypes
   */
  public String getLineAmountTypes() {
    return lineAmountTypes;
  }

  public void setLineAmountTypes(String lineAmountTypes) {
    this.lineAmountTypes = lineAmountTypes;
  }

  /**
   * See CIS-UK-Features Applies to UK only
   *
   * @return CISDeduction
   */
  public Number getCISDeduction() {
    return CISDeduction;
  }

  /**
   * Same pattern as setCISRate: the parameter name differs from the field name, so the plain
   * assignment targets the field.
   */
  public void setCISDeduction(Number cISDeduction) {
    CISDeduction = cISDeduction;
  }

  /**
   * See Credit Note Types
   *
   * @return Type
   */
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * UTC timestamp of when credit note was fully paid
   *
   * @return FullyPaidOnDate
   */
  public ZonedDateTime getFullyPaidOnDate() {
    return fullyPaidOnDate;
  }

  public void setFullyPaidOnDate(ZonedDateTime fullyPaidOnDate) {
    this.fullyPaidOnDate = fullyPaidOnDate;
  }

  /**
   * The total (tax inclusive) of the credit note
   *
   * @return Total
   */
  public Number getTotal() {
    return total;
  }

  public void setTotal(Number total) {
    this.total = total;
  }
}
