package com.garletia.connectors.hl7.extension.internal.connection;

/**
 * Connection of the newer operations; like Connection it keeps no state.
 */
public class HL7Connection extends Connection {
}
