/*
 * Reports every DynamicsCRMErrorType constant as a set, which lets the extension declare all of
 * them as errors its operations may raise.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.error;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class DynamicsCRMErrorTypeProvider implements ErrorTypeProvider {

  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Arrays.stream(DynamicsCRMErrorType.values()).collect(Collectors.toSet());
  }

}
