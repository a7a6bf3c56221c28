/*
 * Raised with ErrorType.WRITE, optionally wrapping a cause, so write failures can be handled by
 * type.
 */
package com.garletia.connectors.x12.extension.internal.exception;

public class WriteException extends ConnectorException {
    public WriteException(String message) {
        super(ErrorType.WRITE, message);
    }
    public WriteException(String message, Throwable cause) {
        super(ErrorType.WRITE, message, cause);
    }
}
