package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the bulk update external system purchase order statuses operation.
 *
 *
 */
public enum BulkUpdateExternalSystemPurchaseOrderStatusesOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The lowercase string, not the constant name, fills the status URI parameter; for example ERROR
   * is passed as error.
   */
  private String value;

  BulkUpdateExternalSystemPurchaseOrderStatusesOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
