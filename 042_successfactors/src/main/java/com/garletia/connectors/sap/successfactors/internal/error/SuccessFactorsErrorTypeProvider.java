/*
 * Reports every SuccessFactorsErrorType constant as an error the operations may raise, so a
 * constant added to the enum is included automatically.
 */
package com.garletia.connectors.sap.successfactors.internal.error;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SuccessFactorsErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Stream.of(SuccessFactorsErrorType.values()).collect(Collectors.toSet());
  }

}
