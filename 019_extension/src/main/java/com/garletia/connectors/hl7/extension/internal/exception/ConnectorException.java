/*
 * Base for the connector's errors: it pairs a message, and optionally a cause, with an ErrorType,
 * reordering them for ModuleException's message-first constructors.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

public class ConnectorException extends ModuleException {

  public ConnectorException(ErrorType errorType, String message, Throwable cause) {
    super(message, errorType, cause);
  }

  public ConnectorException(ErrorType errorType, String message) {
    super(message, errorType);
  }
}
