/*
 * Marks schema failures with ErrorType.SCHEMA. The schema loader throws it when a found schema
 * cannot be loaded.
 */
package com.garletia.connectors.edifactpre.extension.internal.exception;

/** Errors related to schema parsing and validation */
public class SchemaException extends ConnectorException
{
    public SchemaException(String message)
    {
        super(ErrorType.SCHEMA, message);
    }

    public SchemaException(String message, Throwable cause)
    {
        super(ErrorType.SCHEMA, message, cause);
    }
}
