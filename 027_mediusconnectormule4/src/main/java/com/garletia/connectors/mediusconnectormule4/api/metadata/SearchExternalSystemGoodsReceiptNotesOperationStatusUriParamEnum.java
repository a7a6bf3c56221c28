package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the search external system goods receipt notes operation.
 *
 *
 */
public enum SearchExternalSystemGoodsReceiptNotesOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The six status enums hold the same six values. A status added to this one does not appear in
   * the others.
   */
  private String value;

  SearchExternalSystemGoodsReceiptNotesOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
