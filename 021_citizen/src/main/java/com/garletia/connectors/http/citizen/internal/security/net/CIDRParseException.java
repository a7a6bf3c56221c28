/*
 * Raised when the prefix length after the slash is not an integer.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

public class CIDRParseException extends SSRFCheckException {
    public CIDRParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
