package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * The type of master data.
 *
 *
 */
public enum DeleteImportBatchJobOperationMasterDataTypeUriParamEnum {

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
   * The PascalCase text, such as PurchaseOrder, is the URI value, not PURCHASE_ORDER. This set has
   * eight types and no RestrictionRule entry, unlike the job status enum.
   */
  private String value;

  DeleteImportBatchJobOperationMasterDataTypeUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
