/*
 * Base for the connector's errors: each constructor passes the ErrorType to ModuleException,
 * reordering arguments to fit its constructors, so the runtime can match errors by type.
 */
package com.garletia.connectors.x12.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

public class ConnectorException extends ModuleException {
    public ConnectorException(ErrorType errorType, String message, Throwable cause) {
        super(message, errorType, cause);
    }
    public ConnectorException(ErrorType errorType, String message) {
        super(message, errorType);
    }
    public ConnectorException(ErrorType errorType, Throwable cause) {
        super(errorType, cause);
    }
}
