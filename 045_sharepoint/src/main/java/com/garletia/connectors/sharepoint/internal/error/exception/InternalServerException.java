package com.garletia.connectors.sharepoint.internal.error.exception;

import java.io.Serializable;

/**
 * InternalServerException Class This class represents an Internal Server error
 */
public class InternalServerException extends RuntimeException implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Keeps the underlying exception as the cause so the original stack trace survives.
   */
  public InternalServerException(String message, Exception e) {
    super(message, e);
  }
  
}
