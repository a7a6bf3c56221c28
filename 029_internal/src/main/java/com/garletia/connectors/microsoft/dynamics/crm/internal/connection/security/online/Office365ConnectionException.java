/*
 * Checked exception carrying a message and cause, used by Office365TokenRetriever to wrap request
 * failures.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

public class Office365ConnectionException extends Exception {

    private static final long serialVersionUID = 2020662920951080892L;

    public Office365ConnectionException(String message, Exception cause) {
        super(message, cause);
    }
}
