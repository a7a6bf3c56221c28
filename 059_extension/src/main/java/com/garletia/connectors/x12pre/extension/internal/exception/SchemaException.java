package com.garletia.connectors.x12pre.extension.internal.exception;

/** An exception relating to schema definitions and folding not related to parsing or writing contents. */
public class SchemaException extends ConnectorException {

  /**
   * Tags the failure with the SCHEMA error type, kept apart from parse and write failures.
   */
  public SchemaException(String message) {
    super(ErrorType.SCHEMA, message);
  }

  public SchemaException(String message, Throwable cause) {
    super(ErrorType.SCHEMA, message, cause);
  }

}
