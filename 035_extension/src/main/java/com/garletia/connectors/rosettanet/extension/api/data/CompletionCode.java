package com.garletia.connectors.rosettanet.extension.api.data;

/** Possible values for a completion code, severity indicator.
 */
public enum CompletionCode {
    /**
     * Order is declaration order, so ordinal-based logic would change if constants are reordered.
     */
    SUCCESS,
    FAILURE,
    EXCEPTION
}
