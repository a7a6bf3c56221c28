/*
 * Holds one invoice line as optional parameters. Every field is a String or a boxed Double, so
 * anything not given is null rather than an empty string or zero. Setters let code build or adjust
 * a line besides the runtime's injection. Nothing here computes amounts or checks that quantity,
 * discount and tax are consistent with the line amount.
 */
package com.garletia.connectors.xeroaccounting.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * A line of the invoice given to the invoice operation.
 */
public class Item {

  @Parameter
  @Optional
  @DisplayName("Item code")
  private String itemCode;

  @Parameter
  @Optional
  @DisplayName("Description")
  private String description;

  @Parameter
  @Optional
  @DisplayName("Account code")
  private String accountCode;

  /**
   * The amount is a boxed Double, so an unset value is null, not 0. Unboxing it without a null
   * check throws a NullPointerException.
   */
  @Parameter
  @Optional
  @DisplayName("Line amount")
  private Double lineAmount;

  /**
   * The rate is stored as given. No range or unit is checked here.
   */
  @Parameter
  @Optional
  @DisplayName("Discount rate")
  private Double discountRate;

  @Parameter
  @Optional
  @DisplayName("Tax amount")
  private Double taxAmount;

  /**
   * Quantity is a Double, so fractional quantities such as 1.5 are accepted.
   */
  @Parameter
  @Optional
  @DisplayName("Quantity")
  private Double quantity;

  @Parameter
  @Optional
  @DisplayName("Tax type")
  private String taxType;

  public String getItemCode() {
    return itemCode;
  }

  /**
   * Each setter overwrites its field as given, including with null.
   */
  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAccountCode() {
    return accountCode;
  }

  public void setAccountCode(String accountCode) {
    this.accountCode = accountCode;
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

  public Double getTaxAmount() {
    return taxAmount;
  }

  public void setTaxAmount(Double taxAmount) {
    this.taxAmount = taxAmount;
  }

  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public String getTaxType() {
    return taxType;
  }

  public void setTaxType(String taxType) {
    this.taxType = taxType;
  }
}
