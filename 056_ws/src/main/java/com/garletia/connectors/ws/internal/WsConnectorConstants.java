package com.garletia.connectors.ws.internal;

/**
 * Constants commonly used throughout connectors' code.
 */
public final class WsConnectorConstants {

  /**
   * Tab name for server configuration parameters used in the WebSocket connector.
   */
  public static final String SERVER_SETTINGS = "Server Settings";

  /**
   * Tab name for client configuration parameters used in the WebSocket connector.
   */
  public static final String CLIENT_SETTINGS = "Client Settings";

  /**
   * Tab name for TLS configuration parameters used for WebSocket connections in the WebSocket connector.
   */
  public static final String TLS_CONFIGURATION = "Outbound TLS Configuration";

  /**
   * Tab name for authentication parameters used in the WebSocket connector.
   */
  public static final String AUTHENTICATION = "Authentication";

  /**
   * Prevents instantiation of this class.
   */
  private WsConnectorConstants() {}

}
