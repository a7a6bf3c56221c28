package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.io.IOException;
import java.net.Socket;

/**
 * Socket factory. Useful to inject dependency on MLLPRequesterConnection.
 */
public interface SimpleSocketFactory {

    /**
     * Creates a new Socket regardless. If the connection was created using a tls component then an SSLSocket is to be returned
     * here.
     */
    Socket createSocket() throws IOException;

}
