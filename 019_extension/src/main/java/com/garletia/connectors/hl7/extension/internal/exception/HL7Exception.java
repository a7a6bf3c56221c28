package com.garletia.connectors.hl7.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * A failure of the newer operations, with its error type and the exception it wraps.
 */
public class HL7Exception extends ModuleException {

  public HL7Exception(HL7ErrorType errorType, Exception cause) {
    // The message is taken from the cause and may be null. A null cause throws
    // NullPointerException here.
    super(cause.getMessage(), errorType, cause);
  }
}
