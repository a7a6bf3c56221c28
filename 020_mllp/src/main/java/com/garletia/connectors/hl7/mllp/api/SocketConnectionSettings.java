package com.garletia.connectors.hl7.mllp.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Host and port of a socket; a blank host means every local address, no port a free one.
 */
public class SocketConnectionSettings {

  @Parameter
  @Optional
  private String host;

  /**
   * Boxed so an unset port stays null instead of becoming zero.
   */
  @Parameter
  @Optional
  private Integer port;

  public SocketConnectionSettings() {
  }

  public String getHost() {
    return host;
  }

  public Integer getPort() {
    return port;
  }
}
