/*
 * Exception for connection and authentication failures. Every constructor fixes the error type to
 * CONNECTIVITY, so callers supply only a message, a cause, or both.
 */
package com.garletia.connectors.servicenow.internal.error.exception;

import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;

/**
 * Custom exception for errors in connection and authentication, extends {@link ServiceNowException}
 */
public class ServiceNowConnectionException extends ServiceNowException {

  public ServiceNowConnectionException(Throwable cause) {
    super(ServiceNowErrorType.CONNECTIVITY, cause);
  }

  public ServiceNowConnectionException(String message, Throwable cause) {
    super(message, ServiceNowErrorType.CONNECTIVITY, cause);
  }

  /**
   * Message-only form, for failures found without an underlying exception.
   */
  public ServiceNowConnectionException(String message) {
    super(message, ServiceNowErrorType.CONNECTIVITY);
  }
}
