/*
 * Connector-specific ModuleException that carries a Mule error type. The three constructors differ
 * only in whether they take a message, a cause or both, and each passes its arguments unchanged to
 * the superclass.
 */
package com.garletia.connectors.sdc.internal.error.exception.custom;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class ConnectionProviderException extends ModuleException {

  public <T extends Enum<T>> ConnectionProviderException(ErrorTypeDefinition<T> errorTypeDefinition, Throwable cause) {
    super(errorTypeDefinition, cause);
  }

  public <T extends Enum<T>> ConnectionProviderException(String message, ErrorTypeDefinition<T> errorTypeDefinition,
                                                         Throwable cause) {
    super(message, errorTypeDefinition, cause);
  }

  public <T extends Enum<T>> ConnectionProviderException(String message, ErrorTypeDefinition<T> errorTypeDefinition) {
    super(message, errorTypeDefinition);
  }
}
