// Stand-in for the Mule HTTP service API: HttpServerConfiguration.
package org.mule.runtime.http.api.server;

import org.mule.runtime.api.tls.TlsContextFactory;

/** Where a server listens and how. */
public final class HttpServerConfiguration {

  private final String host;
  private final int port;
  private final TlsContextFactory tlsContextFactory;
  private final boolean usePersistentConnections;
  private final int connectionIdleTimeout;
  private final String name;

  private HttpServerConfiguration(Builder b) {
    this.host = b.host;
    this.port = b.port;
    this.tlsContextFactory = b.tlsContextFactory;
    this.usePersistentConnections = b.usePersistentConnections;
    this.connectionIdleTimeout = b.connectionIdleTimeout;
    this.name = b.name;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public TlsContextFactory getTlsContextFactory() {
    return tlsContextFactory;
  }

  public boolean isUsePersistentConnections() {
    return usePersistentConnections;
  }

  public int getConnectionIdleTimeout() {
    return connectionIdleTimeout;
  }

  public String getName() {
    return name;
  }

  public static class Builder {

    private String host = "0.0.0.0";
    private int port = -1;
    private TlsContextFactory tlsContextFactory;
    private boolean usePersistentConnections = true;
    private int connectionIdleTimeout = 30000;
    private String name;

    public Builder setHost(String host) {
      this.host = host;
      return this;
    }

    public Builder setPort(int port) {
      this.port = port;
      return this;
    }

    public Builder setTlsContextFactory(TlsContextFactory tlsContextFactory) {
      this.tlsContextFactory = tlsContextFactory;
      return this;
    }

    public Builder setUsePersistentConnections(boolean usePersistentConnections) {
      this.usePersistentConnections = usePersistentConnections;
      return this;
    }

    public Builder setConnectionIdleTimeout(int connectionIdleTimeout) {
      this.connectionIdleTimeout = connectionIdleTimeout;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * The stub checks only that a port was set. The Mule builder also refuses to build without a
     * name and a scheduler supplier, and this stub has no scheduler supplier setting at all.
     */
    public HttpServerConfiguration build() {
      if (port < 0) {
        throw new IllegalStateException("A server port must be set");
      }
      return new HttpServerConfiguration(this);
    }
  }
}
