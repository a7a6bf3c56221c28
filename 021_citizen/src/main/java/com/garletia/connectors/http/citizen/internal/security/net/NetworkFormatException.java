/*
 * Reports a network entry that lacks the address/cidr form or whose address cannot be parsed.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

public class NetworkFormatException extends SSRFCheckException {
    public NetworkFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkFormatException(String message) {
        super(message);
    }
}
