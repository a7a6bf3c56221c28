package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the bulk update purchase order statuses operation.
 *
 *
 */
public enum BulkUpdatePurchaseOrderStatusesOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The status URI parameter takes this lowercase text; the constant name is not used, so FETCHED
   * becomes fetched.
   */
  private String value;

  BulkUpdatePurchaseOrderStatusesOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
