/*
 * Serializable, immutable carrier of the URI named in a resources/read request; the URI is stored
 * as given, not parsed or checked.
 */
package com.garletia.connectors.mcp.api.server.resource;

import java.io.Serializable;

/**
 * A resources/read request received by a resource listener.
 */
public class ResourceRequest implements Serializable {

  private final String uri;

  public ResourceRequest(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }

  @Override
  public String toString() {
    return "ResourceRequest{uri=" + uri + "}";
  }
}
