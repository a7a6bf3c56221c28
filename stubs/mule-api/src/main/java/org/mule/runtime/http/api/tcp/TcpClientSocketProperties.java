// Stand-in for the Mule HTTP service API: TcpClientSocketProperties.
package org.mule.runtime.http.api.tcp;

/** Socket settings of a client; null means the system default. */
public final class TcpClientSocketProperties {

  private final Integer sendBufferSize;
  private final Integer receiveBufferSize;
  private final Integer clientTimeout;
  private final boolean sendTcpNoDelay;
  private final Integer linger;
  private final boolean keepAlive;
  private final int connectionTimeout;

  TcpClientSocketProperties(Integer sendBufferSize, Integer receiveBufferSize, Integer clientTimeout, boolean sendTcpNoDelay,
                            Integer linger, boolean keepAlive, int connectionTimeout) {
    this.sendBufferSize = sendBufferSize;
    this.receiveBufferSize = receiveBufferSize;
    this.clientTimeout = clientTimeout;
    this.sendTcpNoDelay = sendTcpNoDelay;
    this.linger = linger;
    this.keepAlive = keepAlive;
    this.connectionTimeout = connectionTimeout;
  }

  public static TcpClientSocketPropertiesBuilder builder() {
    return new TcpClientSocketPropertiesBuilder();
  }

  public Integer getSendBufferSize() {
    return sendBufferSize;
  }

  public Integer getReceiveBufferSize() {
    return receiveBufferSize;
  }

  public Integer getClientTimeout() {
    return clientTimeout;
  }

  public boolean getSendTcpNoDelay() {
    return sendTcpNoDelay;
  }

  public Integer getLinger() {
    return linger;
  }

  public boolean getKeepAlive() {
    return keepAlive;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }
}
