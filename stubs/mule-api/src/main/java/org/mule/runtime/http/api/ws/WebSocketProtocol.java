// Stand-in for the Mule HTTP service API: WebSocketProtocol.
package org.mule.runtime.http.api.ws;

public enum WebSocketProtocol {
  WS("ws", 80), WSS("wss", 443);

  private final String scheme;
  private final int defaultPort;

  WebSocketProtocol(String scheme, int defaultPort) {
    this.scheme = scheme;
    this.defaultPort = defaultPort;
  }

  public String getScheme() {
    return scheme;
  }

  public int getDefaultPort() {
    return defaultPort;
  }

  public static WebSocketProtocol forScheme(String scheme) {
    for (WebSocketProtocol p : values()) {
      if (p.scheme.equalsIgnoreCase(scheme)) {
        return p;
      }
    }
    throw new IllegalArgumentException("Unknown WebSocket scheme: " + scheme);
  }
}
