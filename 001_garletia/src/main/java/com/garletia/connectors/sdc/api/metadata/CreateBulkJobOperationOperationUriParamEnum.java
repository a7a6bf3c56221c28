/*
 * getValue returns the string given to the constructor, identical to each constant's name: delete
 * or upsert.
 */
package com.garletia.connectors.sdc.api.metadata;

public enum CreateBulkJobOperationOperationUriParamEnum {
  delete("delete"),
  upsert("upsert");
  private String value;

  CreateBulkJobOperationOperationUriParamEnum(String s) {
    value = s;
  }

  public String getValue() {

    return value;
  }

}
