package com.garletia.connectors.rosettanet.extension.api.config;

/** In a PIP transaction, are we at the initiating or responding end?
 */
public enum PipRole {
    /** Initiates the transaction. */
    INITIATOR,

    /** Responds to a message received initiating a transaction. */
    RESPONDER
}
