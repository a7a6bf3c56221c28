package com.garletia.connectivity.rest.commons.api.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Declares every {@link RestError} as an error an operation may raise.
 */
public class RestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Includes the group types CLIENT_ERROR and SERVER_ERROR as well as each specific error.
    return Stream.of(RestError.values()).collect(Collectors.toSet());
  }
}
