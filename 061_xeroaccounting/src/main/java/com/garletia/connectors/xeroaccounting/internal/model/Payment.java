/*
 * Holds one Xero payment as Jackson binds it: its identifier, date, amount, reference, status,
 * type and last update time. Unknown keys are skipped on read, and null fields are omitted on
 * write.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;

/**
 * A payment against an invoice, credit note, prepayment or overpayment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Payment {

  @JsonProperty("PaymentID")
  private String paymentId;

  /**
   * Date is declared string-shaped and held as a ZonedDateTime; its text form depends on the date
   * handlers the mapper uses, as none is named here.
   */
  @JsonProperty("Date")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime date;

  /**
   * Amount is a Double wrapper, so a missing key leaves it null rather than 0.0.
   */
  @JsonProperty("Amount")
  private Double amount;

  @JsonProperty("Reference")
  private String reference;

  /**
   * Status and PaymentType are free strings here, unlike the enum-typed status fields of Account
   * and Contact, so any value in the answer is kept.
   */
  @JsonProperty("Status")
  private String status;

  @JsonProperty("PaymentType")
  private String paymentType;

  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;

  public String getPaymentId() {
    return paymentId;
  }

  public void setPaymentId(String paymentId) {
    this.paymentId = paymentId;
  }

  public ZonedDateTime getDate() {
    return date;
  }

  public void setDate(ZonedDateTime date) {
    this.date = date;
  }

  public Double getAmount() {
    return amount;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }
}
