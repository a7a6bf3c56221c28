/*
 * Tells the Mule SDK that INVALID_URI is the only error type operations using this provider can
 * raise.
 */
package com.garletia.connectors.mcp.internal.error;

import static com.garletia.connectors.mcp.internal.error.McpErrorTypes.INVALID_URI;

import java.util.Set;

import org.mule.sdk.api.annotation.error.ErrorTypeProvider;
import org.mule.sdk.api.error.ErrorTypeDefinition;

/**
 * Provides a definition for a {@link McpErrorTypes#INVALID_URI} error type.
 */
public class ResourceErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Set.of gives an immutable one-element set and would throw NullPointerException if the
    // constant were null.
    return Set.of(INVALID_URI);
  }
}
