package com.garletia.connectors.mqtt3.api;

/**
 * Transports of a broker URL: plain TCP, TLS, WebSocket and secure WebSocket.
 */
public enum Protocol {
  /**
   * Constant names only, with no scheme text attached.
   */
  TCP, SSL, WS, WSS
}
