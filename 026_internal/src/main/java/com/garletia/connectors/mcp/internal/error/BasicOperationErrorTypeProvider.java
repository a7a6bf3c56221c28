/*
 * Tells the Mule SDK that REQUEST_TIMEOUT is the only error type operations using this provider
 * can raise.
 */
package com.garletia.connectors.mcp.internal.error;

import static com.garletia.connectors.mcp.internal.error.McpErrorTypes.REQUEST_TIMEOUT;

import java.util.Set;

import org.mule.sdk.api.annotation.error.ErrorTypeProvider;
import org.mule.sdk.api.error.ErrorTypeDefinition;

/**
 * Provides a definition for a {@link McpErrorTypes#REQUEST_TIMEOUT} error type.
 */

public class BasicOperationErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Set.of builds an immutable one-element set, so callers cannot add further error types to it.
    return Set.of(REQUEST_TIMEOUT);
  }
}
