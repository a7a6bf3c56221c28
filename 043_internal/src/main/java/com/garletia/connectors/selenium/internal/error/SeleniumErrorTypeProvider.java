/*
 * Supplies the error types that the operations may throw.
 */
package com.garletia.connectors.selenium.internal.error;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SeleniumErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Because the set is built from values(), a newly added enum constant is reported without
    // changes here.
    return Arrays.stream(SeleniumErrorType.values()).collect(Collectors.toSet());
  }


}
