package com.garletia.connectivity.rest.commons.api.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * The errors of an operation whose 404 answer is an empty result rather than an error: every
 * {@link RestError} but {@link RestError#NOT_FOUND}.
 */
public class NullOnNotFoundErrorRequestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Only NOT_FOUND is left out. Its parent CLIENT_ERROR is still declared.
    return Stream.of(RestError.values()).filter(e -> e != RestError.NOT_FOUND).collect(Collectors.toSet());
  }
}
