/*
 * Declares every RestConnectErrorType constant as an error that annotated operations may raise, by
 * collecting the enum's values into a set. Any constant added to the enum is included
 * automatically.
 */
package com.garletia.connectors.restconnector.commons.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class RestConnectErrorTypeProvider implements ErrorTypeProvider {

    @Override
    public Set<ErrorTypeDefinition> getErrorTypes() {
        return Stream.of(RestConnectErrorType.values())
                .collect(Collectors.toSet());
    }
}
