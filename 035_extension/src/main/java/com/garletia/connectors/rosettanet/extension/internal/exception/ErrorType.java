// Own code: the connector's error types (ROSETTA:CONFIGURATION, ROSETTA:WRITE).
package com.garletia.connectors.rosettanet.extension.internal.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Declares no parent, so neither type inherits from a Mule error.
 */
public enum ErrorType implements ErrorTypeDefinition<ErrorType> {
  CONFIGURATION,
  WRITE
}
