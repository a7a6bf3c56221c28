/*
 * Defines the connector's two error types, each placed under a parent Mule error.
 */
package com.garletia.connectors.selenium.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum SeleniumErrorType implements ErrorTypeDefinition<SeleniumErrorType> {
    /**
     * Script execution failures sit under EXPRESSION, and failures to read the script sit under
     * ANY.
     */
    SCRIPT_EXECUTION_ERROR(MuleErrors.EXPRESSION), SCRIPT_READ_ERROR(MuleErrors.ANY);

    private final ErrorTypeDefinition<?> parentErrorType;

    SeleniumErrorType(ErrorTypeDefinition<?> parentErrorType) {
        this.parentErrorType = parentErrorType;
    }

    @Override
    public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
        // Both constants pass a parent, so this Optional is never empty here.
        return Optional.ofNullable(parentErrorType);
    }
}
