/*
 * Advertises every DynamicsAXErrorType constant as an error the connector may raise.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class DynamicsAXErrorTypeProvider implements ErrorTypeProvider {

    @Override
    public Set<ErrorTypeDefinition> getErrorTypes() {
        // The set is built from values(), so a new enum constant is included without changing this
        // class.
        return Arrays.stream(DynamicsAXErrorType.values()).collect(Collectors.toSet());
    }
}
