/*
 * Contract for producing a server socket, plain TCP or TLS, for listening.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.io.IOException;
import java.net.ServerSocket;

public interface SimpleServerSocketFactory {

    ServerSocket createServerSocket() throws IOException;
}
