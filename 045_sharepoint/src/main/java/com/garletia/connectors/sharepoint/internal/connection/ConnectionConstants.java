/*
 * Shared message and label strings for connection errors and the proxy tab; the private
 * constructor stops instantiation.
 */
package com.garletia.connectors.sharepoint.internal.connection;

public class ConnectionConstants {

  public static final String INVALID_CONNECTION = "Invalid connection";
  public static final String MISSING_CREDENTIALS_ERROR = "Username and password can not be null or empty.";
  public static final String PROXY_TAB = "Proxy";

  private ConnectionConstants() {}
}
