package com.garletia.connectors.mqtt.api;

/**
 * The URI schemes a broker URL is built from (scheme://host:port).
 */
public enum Protocol {
  TCP("tcp"), SSL("ssl"), WS("ws"), WSS("wss"), LOCAL("local");

  private final String protocol;

  Protocol(String protocol) {
    this.protocol = protocol;
  }

  public String getProtocol() {
    return protocol;
  }
}
