/*
 * Gives the error types operations using this provider may raise: every HL7ErrorType constant as a
 * set, so a new constant is declared without changing this class.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Declares every HL7ErrorType for the newer operations.
 */
public class HL7ErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Stream.of(HL7ErrorType.values()).collect(Collectors.toSet());
  }
}
