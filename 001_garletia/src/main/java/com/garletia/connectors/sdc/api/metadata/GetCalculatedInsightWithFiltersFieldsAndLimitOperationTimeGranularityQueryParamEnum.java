/*
 * Time granularities from HOUR to YEAR; getValue returns the string set in the constructor, which
 * matches each constant's name exactly.
 */
package com.garletia.connectors.sdc.api.metadata;

public enum GetCalculatedInsightWithFiltersFieldsAndLimitOperationTimeGranularityQueryParamEnum {
  HOUR("HOUR"),
  DAY("DAY"),
  MONTH("MONTH"),
  QUARTER("QUARTER"),
  YEAR("YEAR");
  private String value;

  GetCalculatedInsightWithFiltersFieldsAndLimitOperationTimeGranularityQueryParamEnum(String s) {

    value = s;
  }

  public String getValue() {
    return value;
  }

}
