/*
 * A module exception always typed CONNECTIVITY, built from a message alone or from a message with
 * its cause.
 */
package com.garletia.connectors.azure.eventhubs.internal.error.exception;

import static com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType.CONNECTIVITY;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Raised as the CONNECTIVITY error.
 */
public class ConnectivityException extends ModuleException {

  public ConnectivityException(String message) {
    super(message, CONNECTIVITY);
  }

  public ConnectivityException(String message, Throwable cause) {
    super(message, CONNECTIVITY, cause);
  }
}
