/*
 * Reports schema loading and validation failures under the SCHEMA error type, with an optional
 * underlying cause attached.
 */
package com.garletia.connectors.tradacoms.extension.internal.exception;

public class SchemaException extends ConnectorException {

    public SchemaException(String message) {
        super(ErrorType.SCHEMA, message);
    }

    public SchemaException(String message, Throwable cause) {
        super(ErrorType.SCHEMA, message, cause);
    }
}
