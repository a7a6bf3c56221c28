package com.garletia.connectors.edifact.extension.internal.exception;

/**
 * Error raised for schema problems; always tagged ErrorType.SCHEMA.
 */
public class SchemaException extends ConnectorException {

  /**
   * An exception signaling a schema problem.
   * @param message       - error message
   */
  public SchemaException(String message) {
    super(ErrorType.SCHEMA, message);
  }

  /**
   * An exception signaling a schema problem with its cause.
   * @param message       - error message
   * @param cause         - underlying cause.
   */
  public SchemaException(String message, Throwable cause) {
    super(ErrorType.SCHEMA, message, cause);
  }

}
