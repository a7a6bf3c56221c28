/*
 * One failover broker endpoint, with protocol defaulting to TCP and port to 1883, turned into a
 * URL string by getUrl.
 */
package com.garletia.connectors.mqtt.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;

public class ServerConfiguration {

  @Parameter
  @Optional(defaultValue = "TCP")
  private Protocol protocol;

  @Parameter
  @Example("0.0.0.0")
  @DisplayName("URL")
  private String host;

  @Parameter
  @Optional(defaultValue = "1883")
  private String port;

  public Protocol getProtocol() {
    return protocol;
  }

  public String getHost() {
    return host;
  }

  public String getPort() {
    return port;
  }

  /**
   * Example: host broker and port 1883 give the protocol's scheme followed by ://broker:1883.
   */
  public String getUrl() {
    return this.protocol.getProtocol() + "://" + this.host + ":" + this.port;
  }
}
