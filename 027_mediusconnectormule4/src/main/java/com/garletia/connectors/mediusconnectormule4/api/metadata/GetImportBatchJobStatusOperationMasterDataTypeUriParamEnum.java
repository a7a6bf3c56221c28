package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * The type of master data.
 *
 *
 */
public enum GetImportBatchJobStatusOperationMasterDataTypeUriParamEnum {

  /**
   * Authorization group
   *
   */
  AUTHORIZATION_GROUP("AuthorizationGroup"),

  /**
   * Currency rate
   *
   */
  CURRENCY_RATE("CurrencyRate"),

  /**
   * Dimension value
   *
   */
  DIMENSION_VALUE("DimensionValue"),

  /**
   * Payment term
   *
   */
  PAYMENT_TERM("PaymentTerm"),

  /**
   * Purchase order
   *
   */
  PURCHASE_ORDER("PurchaseOrder"),

  /**
   * Restriction rule
   *
   */
  RESTRICTION_RULE("RestrictionRule"),

  /**
   * Supplier
   *
   */
  SUPPLIER("Supplier"),

  /**
   * Tax group
   *
   */
  TAX_GROUP("TaxGroup"),

  /**
   * User configuration
   *
   */
  USER_CONFIGURATION("UserConfiguration");
  /**
   * Nine types, one for each import batch operation the configuration registers, including
   * RestrictionRule. The URI carries the PascalCase text, for example TaxGroup rather than
   * TAX_GROUP.
   */
  private String value;

  GetImportBatchJobStatusOperationMasterDataTypeUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
