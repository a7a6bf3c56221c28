package com.garletia.connectors.sharepoint.internal.error.exception;

import java.io.Serializable;

/**
 * UnableToSendException 
 * This exception is raised when it's not possible to send a http request
 */
public class UnableToSendException extends RuntimeException implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The cause is kept so the failed send can be traced back to the transport error.
   */
  public UnableToSendException(String message, Exception cause) {
    super(message, cause);
  }
}
