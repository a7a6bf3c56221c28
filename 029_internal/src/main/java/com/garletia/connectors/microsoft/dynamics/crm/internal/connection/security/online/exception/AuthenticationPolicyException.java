/*
 * Checked exception that carries only a message, for authentication policy failures.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception;

public class AuthenticationPolicyException extends Exception {

    public AuthenticationPolicyException(String message) {
        super(message);
    }

}
