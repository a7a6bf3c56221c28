/*
 * Two state constants, Aborted and UploadComplete; getValue returns the constructor string,
 * matching each name.
 */
package com.garletia.connectors.sdc.api.metadata;

public enum UpdateBulkOperationJobOperationStateUriParamEnum {
  Aborted("Aborted"),
  UploadComplete("UploadComplete");
  private String value;

  UpdateBulkOperationJobOperationStateUriParamEnum(String s) {
    value = s;
  }

  public String getValue() {
    return value;
  }

}
