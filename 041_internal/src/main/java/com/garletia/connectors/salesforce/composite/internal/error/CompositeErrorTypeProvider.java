/*
 * Reports every constant of CompositeErrorType as an error type the extension may raise.
 */
package com.garletia.connectors.salesforce.composite.internal.error;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class CompositeErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {

    // Because the set is built from values(), any newly added constant is included without further
    // changes.
    return Arrays.stream(CompositeErrorType.values()).collect(Collectors.toSet());
  }
}
