/*
 * Four error types that can be used wherever an ErrorTypeDefinition is expected.
 */
package com.garletia.connectors.sageintacct.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public enum SageIntacctErrorType implements ErrorTypeDefinition<SageIntacctErrorType> {
  SECURITY, TRANSFORMATION, VALIDATION, CONNECTIVITY
}
