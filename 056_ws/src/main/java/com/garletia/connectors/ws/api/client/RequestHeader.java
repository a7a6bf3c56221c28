package com.garletia.connectors.ws.api.client;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * An HTTP header sent in the handshake of outbound sockets.
 */
public class RequestHeader {

  @Parameter
  private String key;

  @Parameter
  private String value;

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
