/*
 * Reports an MLLP failure as a Mule module error, pairing an MllpErrorType with either a message
 * text or the throwable that caused it.
 */
package com.garletia.connectors.hl7.mllp.internal.exception;

import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * An MLLP failure with its error type.
 */
public class MllpException extends ModuleException {

  private static final long serialVersionUID = 1L;

  public MllpException(String message, MllpErrorType errorType) {
    super(message, errorType);
  }

  public MllpException(MllpErrorType errorType, Throwable cause) {
    super(errorType, cause);
  }
}
