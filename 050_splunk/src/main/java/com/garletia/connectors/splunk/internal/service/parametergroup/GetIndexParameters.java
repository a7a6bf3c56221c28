/*
 * Holds one optional summarize flag; as a primitive boolean it reads false when it is not set.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class GetIndexParameters {

  @Parameter
  @Optional
  boolean summarize;

  public boolean isSummarize() {
    return summarize;
  }
}
