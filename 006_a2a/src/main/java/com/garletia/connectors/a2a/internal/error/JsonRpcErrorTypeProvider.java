package com.garletia.connectors.a2a.internal.error;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides all the error types from {@link A2AErrorTypes} that are JSON RPC errors.
 */
public class JsonRpcErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Picks every enum constant whose isJsonRpcError is true, so a new constant marked that way is
    // included without touching this class.
    return Arrays.stream(A2AErrorTypes.values())
        .filter(A2AErrorTypes::isJsonRpcError)
        .collect(Collectors.toUnmodifiableSet());
  }
}
