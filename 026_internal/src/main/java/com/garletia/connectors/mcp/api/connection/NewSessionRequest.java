package com.garletia.connectors.mcp.api.connection;

import java.io.Serializable;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;

/**
 * A client asking for a new MCP session: the id it would get, its request headers and query
 * parameters, and its TLS certificate when it sent one.
 */
public class NewSessionRequest implements Serializable {

  private final String sessionId;
  /**
   * Headers and query parameters share this multimap, and one key can hold several values.
   */
  private final MultiMap<String, String> additionalProperties;
  /**
   * Null when the client sent no certificate.
   */
  private final Map<String, String> clientCertificate;

  public NewSessionRequest(String sessionId, MultiMap<String, String> additionalProperties,
                           Map<String, String> clientCertificate) {
    this.sessionId = sessionId;
    this.additionalProperties = additionalProperties;
    this.clientCertificate = clientCertificate;
  }

  public String getSessionId() {
    return sessionId;
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }

  public Map<String, String> getClientCertificate() {
    return clientCertificate;
  }

  @Override
  public String toString() {
    // Leaves out the client certificate.
    return "NewSessionRequest{sessionId=" + sessionId + ", additionalProperties=" + additionalProperties + "}";
  }
}
