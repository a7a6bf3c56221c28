// Stand-in for the Mule HTTP service API: WebSocketCloseCode.
package org.mule.runtime.http.api.ws;

/** Close codes of RFC 6455. */
public enum WebSocketCloseCode {
  NORMAL_CLOSURE(1000), ENDPOINT_GOING_DOWN(1001), PROTOCOL_ERROR(1002), INVALID_DATA(1003), NO_STATUS_CODE(1005),
  ABNORMAL_CLOSURE(1006), INVALID_PAYLOAD(1007), POLICY_VIOLATION(1008), MESSAGE_TOO_LARGE(1009),
  MISSING_EXTENSIONS(1010), UNEXPECTED_CONDITION(1011), FAILED_TLS_HANDSHAKE(1015);

  private final int protocolCode;

  WebSocketCloseCode(int protocolCode) {
    this.protocolCode = protocolCode;
  }

  public int getProtocolCode() {
    return protocolCode;
  }

  public static WebSocketCloseCode fromProtocolCode(int code) {
    for (WebSocketCloseCode c : values()) {
      if (c.protocolCode == code) {
        return c;
      }
    }
    throw new IllegalArgumentException("Unknown WebSocket close code: " + code);
  }
}
