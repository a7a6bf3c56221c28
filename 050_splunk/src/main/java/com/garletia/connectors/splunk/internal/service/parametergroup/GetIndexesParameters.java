/*
 * Holds one optional datatype text parameter, and getDatatype returns it unchanged.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class GetIndexesParameters {

  @Parameter
  @Optional
  @Summary("Valid values: (all | event | metric)")
  @DisplayName("Data Type")
  String datatype;

  public String getDatatype() {
    return datatype;
  }
}
