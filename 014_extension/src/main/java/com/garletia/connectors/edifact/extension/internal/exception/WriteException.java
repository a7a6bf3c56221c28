package com.garletia.connectors.edifact.extension.internal.exception;

/**
 * Error raised when output cannot be written; always tagged ErrorType.WRITE.
 */
public class WriteException extends ConnectorException {

  /**
   * An exception signaling a write problem.
   * @param message       - error message
   */
  public WriteException(String message) {
    super(ErrorType.WRITE, message);
  }

  /**
   * An exception signaling a write problem with its cause.
   * @param message       - error message
   * @param cause         - underlying cause.
   */
  public WriteException(String message, Throwable cause) {
    super(ErrorType.WRITE, message, cause);
  }

}
