/*
 * Base module exception that passes the message, error type and optional cause straight to
 * ModuleException, so subclasses fix only their message and type.
 */
package com.garletia.connectors.sageintacct.internal.error.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SageIntacctException extends ModuleException {

  public SageIntacctException(String message, ErrorTypeDefinition<?> errorType) {
    super(message, errorType);
  }

  public SageIntacctException(String message, ErrorTypeDefinition<?> errorType, Throwable cause) {
    super(message, errorType, cause);
  }
}
