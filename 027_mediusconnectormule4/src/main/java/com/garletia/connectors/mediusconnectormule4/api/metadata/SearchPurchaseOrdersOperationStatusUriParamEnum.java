package com.garletia.connectors.mediusconnectormule4.api.metadata;

/**
 * Values of the status URI parameter of the search purchase orders operation.
 *
 *
 */
public enum SearchPurchaseOrdersOperationStatusUriParamEnum {

  POSTED("posted"),

  FETCHED("fetched"),

  PROCESSING("processing"),

  SENT("sent"),

  CLOSED("closed"),

  ERROR("error");
  /**
   * The status filter carries the lowercase text, not the constant name, so CLOSED becomes closed.
   */
  private String value;

  SearchPurchaseOrdersOperationStatusUriParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

}
