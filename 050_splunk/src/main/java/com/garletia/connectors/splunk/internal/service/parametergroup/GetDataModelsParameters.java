/*
 * Holds one optional concise flag, which reads false when it is not set because it is a primitive
 * boolean.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class GetDataModelsParameters {

  @Parameter
  @Optional
  boolean concise;

  public boolean isConcise() {
    return concise;
  }
}
