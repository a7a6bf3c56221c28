// Stand-in for the Mule runtime API: TlsContextFactory.
package org.mule.runtime.api.tls;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;

/** Makes SSL contexts and socket factories from key and trust store settings. */
public interface TlsContextFactory {

  /**
   * This stub always makes a JDK-backed builder; the runtime gets its builder from a registered
   * factory.
   */
  static TlsContextFactoryBuilder builder() {
    return new TlsContextFactoryBuilder();
  }

  SSLContext createSslContext() throws KeyManagementException, NoSuchAlgorithmException;

  default SSLSocketFactory createSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    return createSslContext().getSocketFactory();
  }

  default SSLServerSocketFactory createServerSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    return createSslContext().getServerSocketFactory();
  }

  String[] getEnabledCipherSuites();

  String[] getEnabledProtocols();

  boolean isKeyStoreConfigured();

  boolean isTrustStoreConfigured();
}
