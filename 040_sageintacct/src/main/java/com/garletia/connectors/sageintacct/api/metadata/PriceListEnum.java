/*
 * Describes price list kinds with what is needed to create, update and read each: the remote
 * object name, the request transformation scripts and the JSON schema names. ORDER_ENTRY is the
 * only constant; its create and update both use the save-price-list schema, and reads use
 * price-list.
 */
package com.garletia.connectors.sageintacct.api.metadata;

public enum PriceListEnum {

  ORDER_ENTRY("Order Entry",
              "SOPRICELIST",
              "CreateInput.dwl",
              "save-price-list",
              "UpdateInput.dwl",
              "save-price-list",
              "price-list");

  private final String value;
  private final String apiName;
  private final String createRequestDwScript;
  private final String createJsonSchema;
  private final String updateRequestDwScript;
  private final String updateJsonSchema;
  private final String jsonSchema;


  PriceListEnum(String value, String apiName, String createRequestDwScript, String createJsonSchema, String updateRequestDwScript,
                String updateJsonSchema, String jsonSchema) {
    this.value = value;
    this.apiName = apiName;
    // Script names are stored with the priceList/ folder prefix, so ORDER_ENTRY's create script
    // resolves to priceList/CreateInput.dwl; schema names are kept exactly as given.
    this.createRequestDwScript = "priceList/" + createRequestDwScript;
    this.createJsonSchema = createJsonSchema;
    this.updateRequestDwScript = "priceList/" + updateRequestDwScript;
    this.updateJsonSchema = updateJsonSchema;
    this.jsonSchema = jsonSchema;
  }

  public String getValue() {
    return value;
  }

  public String getApiName() {
    return apiName;
  }

  public String getCreateRequestDwScript() {
    return createRequestDwScript;
  }

  public String getCreateJsonSchema() {
    return createJsonSchema;
  }

  public String getUpdateRequestDwScript() {
    return updateRequestDwScript;
  }

  public String getUpdateJsonSchema() {
    return updateJsonSchema;
  }

  public String getJsonSchema() {
    return jsonSchema;
  }

}
