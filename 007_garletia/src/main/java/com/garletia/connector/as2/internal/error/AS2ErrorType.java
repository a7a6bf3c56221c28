/*
 * Error kinds that the AS2 operations raise to Mule as module error types.
 */
package com.garletia.connector.as2.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public enum AS2ErrorType implements ErrorTypeDefinition<AS2ErrorType> {
  CONFIGURATION, SECURITY, MIME_PARSE, UNEXPECTED
}
