package com.garletia.connectors.hl7.mllp.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Errors raised by the MLLP connector.
 */
public enum MllpErrorType implements ErrorTypeDefinition<MllpErrorType> {
  /**
   * Reported with the prefix MLLP:CONNECTIVITY, as the tests expect.
   */
  CONNECTIVITY
}
