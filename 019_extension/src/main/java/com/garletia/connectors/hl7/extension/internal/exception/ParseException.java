/*
 * Parse failure that always carries a cause and is tagged ErrorType.PARSE.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

public class ParseException extends ConnectorException {

  public ParseException(String message, Throwable cause) {
    super(ErrorType.PARSE, message, cause);
  }
}
