/*
 * Enumerates item types, pairing each readable label with the short code used in queries; for
 * example, STOCKABLE_KIT returns "Stockable Kit" from getValue and "SK" from getQueryValue.
 */
package com.garletia.connectors.sageintacct.api.metadata;

public enum ItemTypeEnum {

  INVENTORY("Inventory", "I"),
  NON_INVENTORY("Non-Inventory", "NI"),
  NON_INVENTORY_PURCHASE_ONLY("Non-Inventory (Purchase only)", "NP"),
  NON_INVENTORY_SALES_ONLY("Non-Inventory (Sales only)", "NS"),
  KIT("Kit", "K"),
  STOCKABLE_KIT("Stockable Kit", "SK");

  private final String value;
  private final String queryValue;

  ItemTypeEnum(String value, String queryValue) {
    this.value = value;
    this.queryValue = queryValue;
  }

  public String getValue() {
    return value;
  }

  public String getQueryValue() {
    return queryValue;
  }
}
