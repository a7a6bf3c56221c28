package com.garletia.connectors.restconnector.commons.exception;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * The errors of a REST Connect operation: the request could not be sent (CONNECTIVITY), or the
 * server answered with a status of 300 or more (UNKNOWN).
 */
public enum RestConnectErrorType implements ErrorTypeDefinition<RestConnectErrorType> {
    /**
     * UNKNOWN has no parent and CONNECTIVITY is a child of the Mule CONNECTIVITY error.
     */
    CONNECTIVITY(MuleErrors.CONNECTIVITY), UNKNOWN(null);

    private final ErrorTypeDefinition<? extends Enum<?>> parent;

    RestConnectErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
        this.parent = parent;
    }

    @Override
    public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
        // UNKNOWN's parent is null, so it yields an empty Optional.
        return Optional.ofNullable(parent);
    }
}
