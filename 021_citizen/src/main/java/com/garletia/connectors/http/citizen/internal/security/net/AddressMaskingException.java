/*
 * Signals a failure building a netmask or masking an address, surfaced as a security error.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

public class AddressMaskingException extends SSRFCheckException {
    public AddressMaskingException(String message, Throwable cause) {
        super(message, cause);
    }

    public AddressMaskingException(String message) {
        super(message);
    }
}
