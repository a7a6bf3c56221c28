/*
 * Schema load or check failure tagged ErrorType.SCHEMA, with or without a cause; Config raises it
 * during start.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

public class SchemaException extends ConnectorException {

  public SchemaException(String message) {
    super(ErrorType.SCHEMA, message);
  }

  public SchemaException(String message, Throwable cause) {
    super(ErrorType.SCHEMA, message, cause);
  }
}
