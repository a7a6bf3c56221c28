/*
 * Declares every ErrorType constant to the Mule runtime as an error the connector may raise, by
 * collecting all enum values into a new set on each call.
 */
package com.garletia.connectors.x12.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class TypeProvider implements ErrorTypeProvider {
    public Set<ErrorTypeDefinition> getErrorTypes() {
        return Stream.of(ErrorType.values())
                .collect(Collectors.toSet());
    }
}
