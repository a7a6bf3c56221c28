package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the bulk update external system goods receipt notes statuses operation.
 *
 *
 */
public enum BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The lowercase string, not the constant name, is what goes into the status URI parameter, so
   * CLOSED is sent as closed.
   */
  private String value;

  BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
