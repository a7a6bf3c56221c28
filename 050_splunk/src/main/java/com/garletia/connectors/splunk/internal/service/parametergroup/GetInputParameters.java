/*
 * Holds one optional common flag, which reads false when it is not set.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class GetInputParameters {

  @Parameter
  @Optional
  boolean common;

  public boolean isCommon() {
    return common;
  }
}
