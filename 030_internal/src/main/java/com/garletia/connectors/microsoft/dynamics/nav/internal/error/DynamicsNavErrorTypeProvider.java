/*
 * Declares to Mule the connector's error types, returning all three DynamicsNavErrorType constants
 * in an immutable set.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.error;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class DynamicsNavErrorTypeProvider implements ErrorTypeProvider {
    @Override
    public Set<ErrorTypeDefinition> getErrorTypes() {
        return ImmutableSet.<ErrorTypeDefinition>builder()
                .add(DynamicsNavErrorType.CONNECTIVITY)
                .add(DynamicsNavErrorType.INCORRECT_CREDENTIALS)
                .add(DynamicsNavErrorType.UNKNOWN)
                .build();
    }
}
