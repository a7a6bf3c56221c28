/*
 * A Mule module exception that carries an AS2 error type and an optional MDN disposition.
 * Constructors that take no disposition leave it null.
 */
package com.garletia.connector.as2.internal.error.exception;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.DispositionType;

import org.mule.runtime.extension.api.exception.ModuleException;

/** An AS2 failure with its error type and, when it should be reported in an MDN, its disposition. */
public class AS2ExtensionException extends ModuleException {

  /**
   * Null when the failure has no disposition of its own to report.
   */
  private final DispositionType dispositionType;

  public AS2ExtensionException(String message, AS2ErrorType errorType) {
    this(null, message, errorType, null);
  }

  public AS2ExtensionException(String message, AS2ErrorType errorType, Throwable cause) {
    this(null, message, errorType, cause);
  }

  /**
   * Without an explicit error type, the failure counts as UNEXPECTED and reports
   * unexpected-processing-error.
   */
  public AS2ExtensionException(String message, Throwable cause) {
    this(DispositionType.PROCESSED_ERROR_UNEXPECTED_PROCESSING_ERROR, message, AS2ErrorType.UNEXPECTED, cause);
  }

  public AS2ExtensionException(DispositionType dispositionType, String message, AS2ErrorType errorType) {
    this(dispositionType, message, errorType, null);
  }

  public AS2ExtensionException(DispositionType dispositionType, String message, AS2ErrorType errorType,
                               Throwable cause) {
    super(message, errorType, cause);
    this.dispositionType = dispositionType;
  }

  public DispositionType getDispositionType() {
    return dispositionType;
  }
}
