/*
 * Roots the extension's exceptions in ModuleException, so each one carries an ErrorType. The
 * subclasses choose that type.
 */
package com.garletia.connectors.edifactpre.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

/** Base Exception for this extension. Ensures it is a ModuleException */
public class ConnectorException extends ModuleException
{
    public ConnectorException(ErrorType errorType, String message, Throwable cause)
    {
        // ModuleException takes the message before the error type, so the arguments are reordered
        // here.
        super(message, errorType, cause);
    }

    public ConnectorException(ErrorType errorType, String message)
    {
        super(message, errorType);
    }

    public ConnectorException(ErrorType errorType, Throwable cause)
    {
        super(errorType, cause);
    }
}
