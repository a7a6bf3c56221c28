/*
 * Holds one TCP setting of the token endpoint client, the connection timeout.
 */
package com.garletia.connectors.kafka.api.oauth.connection.provider;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * TCP settings of the token endpoint's client sockets.
 */
public class TcpClientSocketParams {

  /**
   * If the parameter is left out, the value is 30000.
   */
  @Parameter
  @Optional(defaultValue = "30000")
  private int connectionTimeout;

  public int getConnectionTimeout() {
    return connectionTimeout;
  }
}
