/*
 * Declares all RestError constants as errors an operation may raise, collected into a new
 * unordered set each time they are requested.
 */
package com.garletia.connectivity.rest.commons.api.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides every {@link RestError} value as an error type.
 */
public class RequestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Stream.of(RestError.values()).collect(Collectors.toSet());
  }

}
