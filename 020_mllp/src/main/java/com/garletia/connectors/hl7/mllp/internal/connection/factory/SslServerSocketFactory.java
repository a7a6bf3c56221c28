/*
 * Wraps a Mule TlsContextFactory as a SimpleServerSocketFactory: the JSSE factory is obtained once
 * in the constructor and reused for each socket, so all sockets carry the same context's TLS
 * settings.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.factory;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLServerSocketFactory;

import org.mule.runtime.api.tls.TlsContextFactory;

/**
 * Server factory used when a TLS context is present; the server socket it returns is unbound.
 */
public class SslServerSocketFactory implements SimpleServerSocketFactory {

  private final SSLServerSocketFactory sslServerSocketFactory;

  public SslServerSocketFactory(TlsContextFactory tlsContextFactory) throws NoSuchAlgorithmException, KeyManagementException {
    // Failures building the SSL context surface here as the declared exceptions, before any socket
    // exists.
    this.sslServerSocketFactory = tlsContextFactory.createServerSocketFactory();
  }

  @Override
  public ServerSocket createServerSocket() throws IOException {
    return sslServerSocketFactory.createServerSocket();
  }
}
