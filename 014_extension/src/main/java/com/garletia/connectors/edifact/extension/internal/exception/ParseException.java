package com.garletia.connectors.edifact.extension.internal.exception;

/**
 * Error raised for input that cannot be parsed; always tagged ErrorType.PARSE.
 */
public class ParseException extends ConnectorException {

  /**
   * An exception signaling a parse problem.
   * @param message       - error message
   */
  public ParseException(String message) {
    super(ErrorType.PARSE, message);
  }

  /**
   * An exception signaling a parse problem with its cause.
   * @param message       - error message
   * @param cause         - underlying cause.
   */
  public ParseException(String message, Throwable cause) {
    super(ErrorType.PARSE, message, cause);
  }

}
