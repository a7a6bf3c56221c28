/*
 * Unchecked exception carrying a message and its cause.
 */
package com.garletia.connectors.rosettanet.internal.rnif;

public class MimeUtilException extends RuntimeException {

    public MimeUtilException(String message, Throwable cause) {
        super(message, cause);
    }
}
