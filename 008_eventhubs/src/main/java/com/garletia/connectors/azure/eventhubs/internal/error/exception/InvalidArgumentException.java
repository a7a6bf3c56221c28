/*
 * A module exception always typed INVALID_INPUT, built from a message or a message with its cause.
 * The AMQP translator raises it for oversized payloads.
 */
package com.garletia.connectors.azure.eventhubs.internal.error.exception;

import static com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType.INVALID_INPUT;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Raised as the INVALID_INPUT error.
 */
public class InvalidArgumentException extends ModuleException {

  public InvalidArgumentException(String message) {
    super(message, INVALID_INPUT);
  }

  public InvalidArgumentException(String message, Throwable cause) {
    super(message, INVALID_INPUT, cause);
  }
}
