package com.garletia.connectors.hl7.extension.internal.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the newer operations: UNKNOWN for anything not mapped, and those of ErrorType.
 */
public enum HL7ErrorType implements ErrorTypeDefinition<HL7ErrorType> {
  /**
   * Reading text that is not HL7 reports UNKNOWN here, where ErrorType gives PARSE.
   */
  UNKNOWN, PARSE, SCHEMA, WRITE
}
