/*
 * Declares the error types a request may raise, built from every constant of RestError.
 */
package com.garletia.connectivity.twilioconnector.rest.commons.api.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides request related errors
 */
public class RequestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Collecting into a set keeps each constant once, in no fixed order.
    return Stream.of(RestError.values()).collect(Collectors.toSet());
  }
}
