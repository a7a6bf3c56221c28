/*
 * Granularity constants HOUR through YEAR; getValue returns the constructor string, identical to
 * the constant's own name.
 */
package com.garletia.connectors.sdc.api.metadata;

public enum GetComputedViewForProfileOperationTimeGranularityQueryParamEnum {
  HOUR("HOUR"),
  DAY("DAY"),
  MONTH("MONTH"),
  QUARTER("QUARTER"),
  YEAR("YEAR");
  private String value;

  GetComputedViewForProfileOperationTimeGranularityQueryParamEnum(String s) {

    value = s;
  }

  public String getValue() {
    return value;
  }

}
