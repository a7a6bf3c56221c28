/*
 * Immutable, serializable holder for the session id, method, path and extra properties of a
 * request seen by a server listener; McpUtils.getRequestAttributes builds it from an inbound
 * request context, taking the method from the JSON-RPC request.
 */
package com.garletia.connectors.mcp.api.server;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;

/**
 * Attributes of a request received by a server listener.
 */
public class RequestAttributes implements Serializable {

  private final String sessionId;
  private final String method;
  private final String path;
  private final MultiMap<String, String> additionalProperties;

  public RequestAttributes(String sessionId, String method, String path, MultiMap<String, String> additionalProperties) {
    this.sessionId = sessionId;
    this.method = method;
    this.path = path;
    this.additionalProperties = additionalProperties;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getMethod() {
    return method;
  }

  public String getPath() {
    return path;
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }

  @Override
  public String toString() {
    // The additional properties are left out of the text form.
    return "RequestAttributes{sessionId=" + sessionId + ", method=" + method + ", path=" + path + "}";
  }
}
