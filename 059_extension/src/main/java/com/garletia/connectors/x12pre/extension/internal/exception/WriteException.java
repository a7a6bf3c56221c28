/*
 * Connector exception fixed to the WRITE error type, with an optional underlying cause.
 */
package com.garletia.connectors.x12pre.extension.internal.exception;

public class WriteException extends ConnectorException {

  public WriteException(String message) {
    super(ErrorType.WRITE, message);
  }

  public WriteException(String message, Throwable cause) {
    super(ErrorType.WRITE, message, cause);
  }

}
