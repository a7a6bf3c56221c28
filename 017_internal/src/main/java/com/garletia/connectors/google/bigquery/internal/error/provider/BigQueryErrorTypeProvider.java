/*
 * Declares every RestErrorType constant as an error the operations can raise.
 */
package com.garletia.connectors.google.bigquery.internal.error.provider;

import com.garletia.connectors.google.bigquery.internal.error.RestErrorType;

import java.util.EnumSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Errors the BigQuery operations may raise.
 */
public class BigQueryErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Copied into a HashSet because the declared return is Set<ErrorTypeDefinition>, and an
    // EnumSet<RestErrorType> cannot be assigned to that type.
    return new java.util.HashSet<>(EnumSet.allOf(RestErrorType.class));
  }
}
