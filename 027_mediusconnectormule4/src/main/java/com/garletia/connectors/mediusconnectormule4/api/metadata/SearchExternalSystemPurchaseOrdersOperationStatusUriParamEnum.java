package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the search external system purchase orders operation.
 *
 *
 */
public enum SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The URI value is the lowercase text, so PROCESSING is sent as processing. The same six values
   * recur in the other status enums.
   */
  private String value;

  SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
