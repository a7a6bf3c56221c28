/*
 * Reports every CompositeErrorType constant, streamed from values() into a Set, as the error types
 * an operation may raise, so a constant added to that enum appears here with no further change.
 */
package com.garletia.connectors.salesforce.composite.internal.error.provider;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class CompositeErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Arrays.stream(CompositeErrorType.values()).collect(Collectors.toSet());
  }
}
