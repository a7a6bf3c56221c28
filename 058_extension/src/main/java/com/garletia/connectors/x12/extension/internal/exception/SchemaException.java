/*
 * Carries ErrorType.SCHEMA; X12Config throws it for missing, unreadable, mismatched or duplicate
 * schema definitions.
 */
package com.garletia.connectors.x12.extension.internal.exception;

public class SchemaException extends ConnectorException {
    public SchemaException(String message) {
        super(ErrorType.SCHEMA, message);
    }
    public SchemaException(String message, Throwable cause) {
        super(ErrorType.SCHEMA, message, cause);
    }
}
