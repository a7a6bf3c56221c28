/*
 * Holds one optional concise flag; as a primitive boolean it reads false when it is not set.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class GetDataModelParameters {

  @Parameter
  @Optional
  boolean concise;

  public boolean getConcise() {
    return concise;
  }
}
