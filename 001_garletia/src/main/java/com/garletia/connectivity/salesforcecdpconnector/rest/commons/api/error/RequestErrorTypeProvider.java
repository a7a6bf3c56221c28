/*
 * Declares every RestError constant as an error type an operation may raise, collecting them into
 * a new set on each call.
 */
package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class RequestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Stream.of(RestError.values())
        .collect(Collectors.toSet());
  }
}
