/*
 * Base module exception that pairs a connector failure with an ErrorType; the constructors reorder
 * arguments into ModuleException's message-first form, with or without a cause or message.
 */
package com.garletia.connectors.x12pre.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

/** Base exception class for connectors. */
public class ConnectorException extends ModuleException {

  public ConnectorException(ErrorType errorType, String message, Throwable cause) {
    super(message, errorType, cause);
  }

  public ConnectorException(ErrorType errorType, String message) {
    super(message, errorType);
  }

  public ConnectorException(ErrorType errorType, Throwable cause) {
    super(errorType, cause);
  }
}
