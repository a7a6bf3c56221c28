package com.garletia.connectors.kafka.api.oauth.connection.provider;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The proxy on the way to the token endpoint.
 */
public class ProxyConfigParams {

  /**
   * Neither parameter is marked optional, so both must be configured.
   */
  @Parameter
  private String host;

  @Parameter
  private int port;

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }
}
