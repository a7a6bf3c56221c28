/*
 * Error types the connector raises, each declaring a parent from the runtime's standard errors.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum ConnectorErrorType implements ErrorTypeDefinition<ConnectorErrorType>
{
    CONNECTIVITY(MuleErrors.CONNECTIVITY),
    INCORRECT_CREDENTIALS(MuleErrors.ANY),
    UNKNOWN(MuleErrors.ANY),;

    private ErrorTypeDefinition<? extends Enum<?>> parent;

    ConnectorErrorType(ErrorTypeDefinition<? extends Enum<?>> parent)
    {
        this.parent = parent;
    }

    @Override
    public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent()
    {
        // All three constants pass a non-null parent, so the result is never empty: CONNECTIVITY
        // maps to MuleErrors.CONNECTIVITY and the other two to ANY.
        return Optional.ofNullable(parent);
    }
}
