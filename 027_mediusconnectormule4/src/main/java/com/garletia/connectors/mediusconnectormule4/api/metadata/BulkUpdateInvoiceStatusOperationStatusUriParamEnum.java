package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the bulk update invoice status operation.
 *
 *
 */
public enum BulkUpdateInvoiceStatusOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The URI carries this lowercase text rather than the constant name, so POSTED appears as
   * posted.
   */
  private String value;

  BulkUpdateInvoiceStatusOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
