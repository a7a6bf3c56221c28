/*
 * Lists the connectivity and no-such-socket errors. Each call builds a new mutable HashSet, so
 * subclasses can add their own types to the result.
 */
package com.garletia.connectors.ws.internal.error;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Defines the default errors thrown by the operations.
 */
public class DefaultErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    Set<ErrorTypeDefinition> errors = new HashSet<>();
    errors.add(WsError.CONNECTIVITY);
    errors.add(WsError.NO_SUCH_SOCKET);
    return errors;
  }
}
