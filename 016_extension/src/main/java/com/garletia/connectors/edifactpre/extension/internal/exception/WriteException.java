/*
 * Marks writing failures by passing ErrorType.WRITE to the base constructor, with or without a
 * cause.
 */
package com.garletia.connectors.edifactpre.extension.internal.exception;

/** Errors related to writing EDIFACT messages */
public class WriteException extends ConnectorException
{
    public WriteException(String message)
    {
        super(ErrorType.WRITE, message);
    }

    public WriteException(String message, Throwable cause)
    {
        super(ErrorType.WRITE, message, cause);
    }
}
