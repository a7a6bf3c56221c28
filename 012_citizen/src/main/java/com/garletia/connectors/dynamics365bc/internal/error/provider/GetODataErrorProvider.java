/*
 * Declares all DynamicsODataErrorType constants as possible for get operations, using the same
 * full set as the other providers.
 */
package com.garletia.connectors.dynamics365bc.internal.error.provider;

import com.garletia.connectors.dynamics365bc.internal.error.DynamicsODataErrorType;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

import java.util.HashSet;
import java.util.Set;

/** The OData errors a get operation may raise. */
public class GetODataErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Each call returns a new HashSet built from values(), so callers may change it without
    // affecting later calls.
    return new HashSet<>(java.util.Arrays.asList(DynamicsODataErrorType.values()));
  }
}
