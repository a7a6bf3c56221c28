/*
 * Declares to Mule which error types the extension can raise. The declaration is built from the
 * ErrorType enum itself.
 */
package com.garletia.connectors.edifactpre.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Instantiates list of error types.
 */
public class TypeProvider implements ErrorTypeProvider
{
    @Override
    public Set<ErrorTypeDefinition> getErrorTypes()
    {
        // Every ErrorType constant goes into the set, so a constant added to that enum is declared
        // without any change here.
        return Stream.of(ErrorType.values()).collect(Collectors.toSet());
    }
}
