/*
 * Produces plain, unbound TCP server sockets; binding and options are left to the caller.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.io.IOException;
import java.net.ServerSocket;

public class TcpServerSocketFactory implements SimpleServerSocketFactory {

    @Override
    public ServerSocket createServerSocket() throws IOException {
        return new ServerSocket();
    }

}
