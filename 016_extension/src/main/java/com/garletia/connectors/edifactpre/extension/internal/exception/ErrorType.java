package com.garletia.connectors.edifactpre.extension.internal.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the EDIFACT PRE connector: PARSE (reading), SCHEMA (schema loading) and WRITE.
 */
public enum ErrorType implements ErrorTypeDefinition<ErrorType> {
  /**
   * These names are the error identifiers callers see, for example "PARSE" in the tests. Renaming
   * one changes the error type raised.
   */
  PARSE, SCHEMA, WRITE
}
