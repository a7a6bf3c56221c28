/*
 * Fixes the error type to PARSE, so parsing failures need only a message and an optional cause.
 */
package com.garletia.connectors.tradacoms.extension.internal.exception;

public class ParseException extends ConnectorException {

    public ParseException(String message) {
        super(ErrorType.PARSE, message);
    }

    public ParseException(String message, Throwable cause) {
        super(ErrorType.PARSE, message, cause);
    }

}
