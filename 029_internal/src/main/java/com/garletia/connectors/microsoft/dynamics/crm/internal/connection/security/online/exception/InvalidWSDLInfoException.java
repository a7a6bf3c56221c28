/*
 * Checked exception that carries only a message string.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception;

public class InvalidWSDLInfoException extends Exception {

    public InvalidWSDLInfoException(String message) {
        super(message);
    }

}
