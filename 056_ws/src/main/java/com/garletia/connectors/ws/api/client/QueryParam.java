package com.garletia.connectors.ws.api.client;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * A query parameter sent in the handshake of outbound sockets.
 */
public class QueryParam {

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
