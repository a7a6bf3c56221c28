/*
 * Marks failures while writing output with the WRITE error type; callers give a message and may
 * attach the underlying cause.
 */
package com.garletia.connectors.tradacoms.extension.internal.exception;

/**
 * Exception when writing data.
 *
 */
public class WriteException extends ConnectorException {

    public WriteException(String message) {
            super(ErrorType.WRITE, message);
        }

    public WriteException(String message, Throwable cause) {
            super(ErrorType.WRITE, message, cause);
        }
    
}
