// Stand-in for the Mule HTTP service API: TcpClientSocketPropertiesBuilder.
package org.mule.runtime.http.api.tcp;

public final class TcpClientSocketPropertiesBuilder {

  private Integer sendBufferSize;
  private Integer receiveBufferSize;
  private Integer clientTimeout;
  private boolean sendTcpNoDelay = true;
  private Integer linger;
  private boolean keepAlive = false;
  private int connectionTimeout = 30000;

  TcpClientSocketPropertiesBuilder() {}

  public TcpClientSocketPropertiesBuilder sendBufferSize(Integer sendBufferSize) {
    this.sendBufferSize = sendBufferSize;
    return this;
  }

  public TcpClientSocketPropertiesBuilder receiveBufferSize(Integer receiveBufferSize) {
    this.receiveBufferSize = receiveBufferSize;
    return this;
  }

  public TcpClientSocketPropertiesBuilder clientTimeout(Integer clientTimeout) {
    this.clientTimeout = clientTimeout;
    return this;
  }

  public TcpClientSocketPropertiesBuilder sendTcpNoDelay(boolean sendTcpNoDelay) {
    this.sendTcpNoDelay = sendTcpNoDelay;
    return this;
  }

  public TcpClientSocketPropertiesBuilder linger(Integer linger) {
    this.linger = linger;
    return this;
  }

  public TcpClientSocketPropertiesBuilder keepAlive(boolean keepAlive) {
    this.keepAlive = keepAlive;
    return this;
  }

  public TcpClientSocketPropertiesBuilder connectionTimeout(Integer connectionTimeout) {
    this.connectionTimeout = connectionTimeout == null ? 30000 : connectionTimeout;
    return this;
  }

  public TcpClientSocketProperties build() {
    return new TcpClientSocketProperties(sendBufferSize, receiveBufferSize, clientTimeout, sendTcpNoDelay, linger, keepAlive,
                                         connectionTimeout);
  }
}
