/*
 * Raised with ErrorType.PARSE, so flows can handle parse failures by type, with or without a
 * cause.
 */
package com.garletia.connectors.x12.extension.internal.exception;

public class ParseException extends ConnectorException {
    public ParseException(String message) {
        super(ErrorType.PARSE, message);
    }
    public ParseException(String message, Throwable cause) {
        super(ErrorType.PARSE, message, cause);
    }
}
