package com.garletia.connectors.hl7.extension.internal.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the connector: PARSE (reading), SCHEMA (schema loading) and WRITE (writing).
 */
public enum ErrorType implements ErrorTypeDefinition<ErrorType> {
  /**
   * The constant names are the error identifiers flows see; renaming one changes that identifier.
   */
  PARSE, SCHEMA, WRITE
}
