/*
 * Holds one prepayment record as Jackson maps it to and from JSON, each field bound to a
 * capitalised property name such as "PrepaymentID" or "RemainingCredit". Properties the class does
 * not declare are skipped when reading, and fields left null are omitted when writing, so a partly
 * filled object sends only the values that were set. Nested data is carried by LineItem,
 * Attachment and Contact objects. The accessors only read and replace fields without checking or
 * deriving anything, so totals, applied amount and remaining credit are never recomputed here.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Prepayments are received (accounts receivable) or made (accounts payable) before you raise your invoices or receive your bills
 * They're a way of recording a partial (or full if there are no invoices) payment against an invoice or bil
 * Amounts on the prepayment will be reduced as payments are allocated. It can have a remaining credit
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Prepayment {

    /**
     * Kept as free text; no set of allowed statuses is checked here, so any string read from JSON
     * is stored as is.
     */
    @JsonProperty("Status")
    private String status;

    /**
     * Null when the JSON omits "LineItems"; an empty JSON array becomes an empty list instead,
     * which is still written back because only null values are left out.
     */
    @JsonProperty("LineItems")
    private List<LineItem> lineItems;

    /**
     * Read and written as a JSON string rather than a numeric timestamp; the exact text form
     * depends on the mapper's date settings and on any deserializer registered for ZonedDateTime.
     */
    @JsonProperty("UpdatedDateUTC")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private ZonedDateTime updatedDateUTC;

    /**
     * Declared as Number, so Jackson picks the concrete subclass from the JSON token; callers
     * should use Number's conversion methods rather than cast to one type, and the same holds for
     * the other amount fields.
     */
    @JsonProperty("CurrencyRate")
    private Number currencyRate;

    @JsonProperty("Reference")
    private String reference;

    @JsonProperty("HasAttachments")
    private Boolean hasAttachments;

    @JsonProperty("AppliedAmount")
    private Number appliedAmount;

    @JsonProperty("SubTotal")
    private Number subTotal;

    @JsonProperty("Attachments")
    private List<Attachment> attachments = null;

    @JsonProperty("Date")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private ZonedDateTime date;

    @JsonProperty("Contact")
    private Contact contact;

    @JsonProperty("LineAmountTypes")
    private String lineAmountTypes;

    @JsonProperty("CurrencyCode")
    private String currencyCode;
    
    @JsonProperty("Type")
    private String type;

    @JsonProperty("PrepaymentID")
    private String prepaymentID;

    /**
     * Taken as read from the JSON; nothing in this class reduces it when amounts are applied, so
     * it changes only through setRemainingCredit or a new read.
     */
    @JsonProperty("RemainingCredit")
    private Number remainingCredit;

    @JsonProperty("TotalTax")
    private Number totalTax;

    @JsonProperty("Total")
    private Number total;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this
     * prepayment.
     */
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

    public Number getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(Number currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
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

    public String getPrepaymentID() {
        return prepaymentID;
    }

    public void setPrepaymentID(String prepaymentID) {
        this.prepaymentID = prepaymentID;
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

    
    
}
