/*
 * Defines the connector's error types for Mule. CONNECTIVITY sits under Mule's connectivity error
 * and the other two under ANY, each parent being passed in through the constructor.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum DynamicsNavErrorType implements ErrorTypeDefinition<DynamicsNavErrorType> {
    CONNECTIVITY(MuleErrors.CONNECTIVITY),
    INCORRECT_CREDENTIALS(MuleErrors.ANY),
    UNKNOWN(MuleErrors.ANY);

    private ErrorTypeDefinition<? extends Enum<?>> parent;

    DynamicsNavErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
        this.parent = parent;
    }

    @Override
    public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
        // Every constant passes a non-null parent, so the result is present for all three.
        return Optional.ofNullable(parent);
    }
}
