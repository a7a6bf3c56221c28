/*
 * Reports every ErrorType constant as a set built on each call. A constant added to ErrorType is
 * therefore listed without any change to this class.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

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
