/*
 * Reports every ErrorType constant as an error type the extension may raise. The constants are
 * collected into a set, so each appears once and their order is not fixed.
 */
package com.garletia.connectors.edifact.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class TypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Stream.of(ErrorType.values())
            .collect(Collectors.toSet());
  }
}
