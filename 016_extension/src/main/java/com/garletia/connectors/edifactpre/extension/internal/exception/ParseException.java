/*
 * Marks parsing failures by passing ErrorType.PARSE to the base constructor, with or without a
 * cause.
 */
package com.garletia.connectors.edifactpre.extension.internal.exception;

/** Errors related to parsing EDIFACT */
public class ParseException extends ConnectorException
{
    public ParseException(String message)
    {
        super(ErrorType.PARSE, message);
    }

    public ParseException(String message, Throwable cause)
    {
        super(ErrorType.PARSE, message, cause);
    }
}
