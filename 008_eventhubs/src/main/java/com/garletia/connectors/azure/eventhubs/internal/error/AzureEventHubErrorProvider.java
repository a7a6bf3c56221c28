/*
 * Declares the four AzureEventHubsErrorType values as the errors that operations using this
 * provider can raise, so the Mule extension framework knows which error types they may throw.
 */
package com.garletia.connectors.azure.eventhubs.internal.error;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * This class returns the errors that may occur in any of the connectors' operations
 *
 */
public class AzureEventHubErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // A new HashSet is built on every call, so changes a caller makes to the returned set do not
    // carry into later calls.
    Set<ErrorTypeDefinition> errors = new HashSet<>();
    errors.add(AzureEventHubsErrorType.CONNECTIVITY);
    errors.add(AzureEventHubsErrorType.INVALID_INPUT);
    errors.add(AzureEventHubsErrorType.AUTHENTICATION);
    errors.add(AzureEventHubsErrorType.AEH_ERROR);
    return errors;
  }
}
