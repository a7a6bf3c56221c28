/*
 * Connector exception fixed to the PARSE error type, with an optional underlying cause.
 */
package com.garletia.connectors.x12pre.extension.internal.exception;

public class ParseException extends ConnectorException {

  public ParseException(String message) {
    super(ErrorType.PARSE, message);
  }

  public ParseException(String message, Throwable cause) {
    super(ErrorType.PARSE, message, cause);
  }

}
