/*
 * Produces unconnected TLS client sockets by delegating to a socket factory built once, at
 * construction, from a Mule TLS context.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;

import org.mule.runtime.api.tls.TlsContextFactory;

public class SslSocketFactory implements SimpleSocketFactory {

    private final SSLSocketFactory sslSocketFactory;

    public SslSocketFactory(TlsContextFactory tlsContextFactory) throws NoSuchAlgorithmException, KeyManagementException {
        // Key or algorithm errors from the TLS context surface in this constructor, before any
        // socket is requested.
        this.sslSocketFactory = tlsContextFactory.createSocketFactory();
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslSocketFactory.createSocket();
    }

}
