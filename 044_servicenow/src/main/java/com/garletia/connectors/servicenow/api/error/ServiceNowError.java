package com.garletia.connectors.servicenow.api.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Errors raised by the OAuth transport.
 */
public enum ServiceNowError implements ErrorTypeDefinition<ServiceNowError> {
  /**
   * Raised when the OAuth transport cannot dispatch a request.
   */
  CANNOT_DISPATCH
}
