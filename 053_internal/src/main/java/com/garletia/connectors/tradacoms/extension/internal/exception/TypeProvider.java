/*
 * Declares every ErrorType constant to the runtime as an error this connector may raise, by
 * collecting the enum's values into a set.
 */
package com.garletia.connectors.tradacoms.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class TypeProvider implements ErrorTypeProvider {

    @Override
    public Set<ErrorTypeDefinition> getErrorTypes() {
        return Stream.of(ErrorType.values()).collect(Collectors.toSet());
    }
}
