package com.garletia.connectors.edifact.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Base of the connector's errors; each carries one ErrorType so the runtime can map it to an error
 * type users can handle.
 */
public class ConnectorException extends ModuleException {

  /**
   * The general exception with message and cause.
   * @param errorType     - one of the enumerated types.
   * @param message       - error message to use
   * @param cause         - underlying cause.
   */
  public ConnectorException(ErrorType errorType, String message, Throwable cause) {
    // The parent constructor takes the message before the error type, the reverse of this
    // constructor's argument order.
    super(message, errorType, cause);
  }

  /**
   * The general exception where no cause is provided.
   * @param errorType     - one of the enumerated types.
   * @param message       - error message to use
   */
  public ConnectorException(ErrorType errorType, String message) {
    super(message, errorType);
  }

  /**
   * A general exception with cause and no further detail.
   * @param errorType     - one of the enumerated types.
   * @param cause         - underlying cause.
   */
  public ConnectorException(ErrorType errorType, Throwable cause) {
    // Message is left to the parent, which derives it from the cause.
    super(errorType, cause);
  }
}
