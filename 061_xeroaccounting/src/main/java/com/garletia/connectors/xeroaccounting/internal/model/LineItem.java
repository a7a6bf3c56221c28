/*
 * Holds one line of a Xero invoice or credit note for Jackson binding. Every amount is a nullable
 * Double and every code a string. Unknown keys are skipped on read and null fields are left out on
 * write, so a line built with just Description, Quantity and UnitAmount sends only those three
 * keys.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A line of an invoice or credit note.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LineItem {

  @JsonProperty("LineItemID")
  private String lineItemId;

  @JsonProperty("Description")
  private String description;

  /**
   * Quantity and UnitAmount are stored as given. This class does not multiply them, so 2 x 10.5 is
   * not turned into a LineAmount of 21.0 here.
   */
  @JsonProperty("Quantity")
  private Double quantity;

  @JsonProperty("UnitAmount")
  private Double unitAmount;

  /**
   * ItemCode and AccountCode are string references that nothing in this class checks.
   */
  @JsonProperty("ItemCode")
  private String itemCode;

  @JsonProperty("AccountCode")
  private String accountCode;

  @JsonProperty("TaxType")
  private String taxType;

  /**
   * TaxAmount and LineAmount hold whatever was set or read; no tax or total is computed from the
   * other fields.
   */
  @JsonProperty("TaxAmount")
  private Double taxAmount;

  @JsonProperty("LineAmount")
  private Double lineAmount;

  @JsonProperty("DiscountRate")
  private Double discountRate;

  public String getLineItemId() {
    return lineItemId;
  }

  public void setLineItemId(String lineItemId) {
    this.lineItemId = lineItemId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public Double getUnitAmount() {
    return unitAmount;
  }

  public void setUnitAmount(Double unitAmount) {
    this.unitAmount = unitAmount;
  }

  public String getItemCode() {
    return itemCode;
  }

  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  public String getAccountCode() {
    return accountCode;
  }

  public void setAccountCode(String accountCode) {
    this.accountCode = accountCode;
  }

  public String getTaxType() {
    return taxType;
  }

  public void setTaxType(String taxType) {
    this.taxType = taxType;
  }

  public Double getTaxAmount() {
    return taxAmount;
  }

  public void setTaxAmount(Double taxAmount) {
    this.taxAmount = taxAmount;
  }

  public Double getLineAmount() {
    return lineAmount;
  }

  public void setLineAmount(Double lineAmount) {
    this.lineAmount = lineAmount;
  }

  public Double getDiscountRate() {
    return discountRate;
  }

  public void setDiscountRate(Double discountRate) {
    this.discountRate = discountRate;
  }
}
