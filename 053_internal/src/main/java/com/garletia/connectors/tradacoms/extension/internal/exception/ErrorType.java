package com.garletia.connectors.tradacoms.extension.internal.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the connector: PARSE (reading), SCHEMA (schema loading), WRITE (writing) and
 * UNKNOWN (anything else).
 */
public enum ErrorType implements ErrorTypeDefinition<ErrorType> {
  /**
   * These names are the error identifiers, so renaming one changes what handlers match.
   */
  PARSE, SCHEMA, WRITE, UNKNOWN
}
