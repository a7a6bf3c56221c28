/*
 * Lists deletable record types, each with the label shown to users, the delete function called,
 * the key field name and its label, plus an object name that only LINEITEM sets.
 */
package com.garletia.connectors.sageintacct.api.metadata;

public enum RecordTypeEnum {

  PRODUCT("Product", "delete_item", "ITEMID".toLowerCase(), "Item ID", null),
  ORDER("Order", "delete_sotransaction", "Key".toLowerCase(), "Order ID", null),
  /**
   * LINEITEM uses the generic delete function with keys as its key name, so its object value
   * SODOCUMENTENTRY picks the record kind; every other entry leaves object null and names its own
   * delete function.
   */
  LINEITEM("LineItem", "delete", "keys", "LineItem ID", "SODOCUMENTENTRY"),
  CUSTOMER("Customer", "delete_customer", "CUSTOMERID".toLowerCase(), "Customer ID", null),
  SO_PRICE_LIST("Order price list", "delete_sopricelist", "NAME".toLowerCase(), "Name", null),
  PRICE_LIST_ENTRY("Price List Entry", "delete_invpricelistentry", "RECORDNO".toLowerCase(), "Key", null);

  private final String name;
  private final String deleteFunctionName;
  private final String keyName;
  private final String keyLabel;
  private final String object;

  RecordTypeEnum(String name, String deleteFunctionName, String keyName, String keyLabel, String object) {
    this.name = name;
    this.deleteFunctionName = deleteFunctionName;
    this.keyName = keyName;
    this.keyLabel = keyLabel;
    this.object = object;
  }

  public String getName() {
    return name;
  }

  public String getDeleteFunctionName() {
    return deleteFunctionName;
  }

  public String getObject() {
    return object;
  }

  public String getKeyName() {
    return keyName;
  }

  public String getKeyLabel() {
    return keyLabel;
  }

}
