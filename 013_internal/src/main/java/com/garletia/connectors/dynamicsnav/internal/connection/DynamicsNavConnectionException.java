/*
 * Signals connection failures as a DynamicsNavException subtype, so handlers that catch the parent
 * type also receive these.
 */
package com.garletia.connectors.dynamicsnav.internal.connection;

import com.garletia.connectors.dynamicsnav.internal.exception.DynamicsNavException;

public class DynamicsNavConnectionException extends DynamicsNavException {
    public DynamicsNavConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Use this form when there is no underlying throwable to chain.
     */
    public DynamicsNavConnectionException(String message) {
        super(message);
    }
}
