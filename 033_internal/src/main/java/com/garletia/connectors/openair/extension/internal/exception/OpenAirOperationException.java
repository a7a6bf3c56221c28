package com.garletia.connectors.openair.extension.internal.exception;

/**
 * A SOAP fault answered to an OpenAir operation.
 */
public class OpenAirOperationException extends RuntimeException {

  /**
   * Unchecked, so operations throw it without declaring it; the fault stays available as the
   * cause.
   */
  public OpenAirOperationException(String message, Throwable cause) {
    super(message, cause);
  }
}
