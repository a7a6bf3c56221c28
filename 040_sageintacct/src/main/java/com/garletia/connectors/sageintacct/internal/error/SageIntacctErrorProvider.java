/*
 * Declares to Mule the four error types the connector's operations may raise: security,
 * transformation, validation and connectivity.
 */
package com.garletia.connectors.sageintacct.internal.error;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SageIntacctErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // A new HashSet is built on every call, so changes a caller makes to it do not carry over to
    // later calls.
    return new HashSet<>(Arrays.asList(SageIntacctErrorType.SECURITY, SageIntacctErrorType.TRANSFORMATION,
        SageIntacctErrorType.VALIDATION, SageIntacctErrorType.CONNECTIVITY));
  }
}
