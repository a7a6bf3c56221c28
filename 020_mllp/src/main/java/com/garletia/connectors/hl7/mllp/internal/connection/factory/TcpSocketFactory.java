/*
 * Produces plain, unconnected TCP client sockets; the caller connects them.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.net.Socket;

public class TcpSocketFactory implements SimpleSocketFactory 
{
    @Override
    public Socket createSocket() {
        return new Socket();
    }
}
