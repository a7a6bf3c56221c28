/*
 * Builds the error types for an operation referencing this provider by filtering every
 * A2AErrorTypes constant through isJsonRpcError. Constants added to the enum with that flag are
 * included automatically, and the result is an unmodifiable set.
 */
package com.garletia.connectors.a2a.internal.error.provider;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class JsonRpcErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Arrays.stream(A2AErrorTypes.values())
        .filter(A2AErrorTypes::isJsonRpcError)
        .collect(Collectors.toUnmodifiableSet());
  }
}
