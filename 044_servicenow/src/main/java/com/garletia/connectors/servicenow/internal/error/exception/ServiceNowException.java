/*
 * Base exception of the connector. It passes a message, an error type and an optional cause
 * straight to ModuleException, so the runtime sees the type the caller chose. For example, the
 * metadata retriever uses BAD_REQUEST when a service has no WSDL model.
 */
package com.garletia.connectors.servicenow.internal.error.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Custom error handling for the {@link ModuleException}
 */
public class ServiceNowException extends ModuleException {

  public ServiceNowException(ErrorTypeDefinition<?> errorTypeDefinition, Throwable cause) {
    super(errorTypeDefinition, cause);
  }

  public ServiceNowException(String message, ErrorTypeDefinition<?> errorTypeDefinition, Throwable cause) {
    super(message, errorTypeDefinition, cause);
  }

  public ServiceNowException(String message, ErrorTypeDefinition<?> errorTypeDefinition) {
    super(message, errorTypeDefinition);
  }
}
