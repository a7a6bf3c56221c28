/*
 * A module exception always typed AEH_ERROR, built from a message only; no constructor takes a
 * cause.
 */
package com.garletia.connectors.azure.eventhubs.internal.error.exception;

import static com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType.AEH_ERROR;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Raised as the AEH_ERROR error.
 */
public class EventHubsException extends ModuleException {

  public EventHubsException(String message) {
    super(message, AEH_ERROR);
  }
}
