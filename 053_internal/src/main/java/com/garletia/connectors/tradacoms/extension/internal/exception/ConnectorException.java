/*
 * Base exception that tags each failure with an ErrorType, so callers and the runtime can tell
 * failures apart by kind; the constructors differ only in taking a message, a cause, or both.
 */
package com.garletia.connectors.tradacoms.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Connector exception with [[ErrorType]] enumeration discriminator when an exception is raised.
 */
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
