/*
 * Lists the socket authentication modes NONE, SERVER and CLIENT.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.tcp;

public enum SocketAuthentication {

    NONE, SERVER, CLIENT;
}
