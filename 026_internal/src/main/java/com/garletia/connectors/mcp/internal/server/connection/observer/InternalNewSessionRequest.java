/*
 * Offers a just-created session to the session observer along with the request's extra properties
 * and a lazily read client certificate. The observer either leaves it alone, and then both
 * rejection getters return null, or calls reject, which sets both at once.
 */
package com.garletia.connectors.mcp.internal.server.connection.observer;

import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;

import java.util.Map;
import java.util.function.Supplier;

import org.mule.runtime.api.util.MultiMap;

/**
 * A new session offered to the session observer, which may reject it with a status and message.
 */
public class InternalNewSessionRequest {

  private final MuleServerSession session;
  private final MultiMap<String, String> additionalProperties;
  private final Supplier<Map<String, String>> clientCertificate;
  private Integer rejectedStatusCode;
  private String rejectedMessage;

  public InternalNewSessionRequest(MuleServerSession session, MultiMap<String, String> additionalProperties,
                                   Supplier<Map<String, String>> clientCertificate, String localAddress, String remoteAddress) {
    this.session = session;
    this.additionalProperties = additionalProperties;
    this.clientCertificate = clientCertificate;
  }

  public MuleServerSession getSession() {
    return session;
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }

  public Map<String, String> getClientCertificate() {
    // Runs the supplier on each call.
    return clientCertificate.get();
  }

  /** A missing status rejects with 403; a missing message with a generic one. */
  public void reject(String message, Integer statusCode) {
    // For example reject(null, null) gives status 403 and message "Session rejected"; a second
    // call overwrites the first.
    this.rejectedStatusCode = statusCode != null ? statusCode : 403;
    this.rejectedMessage = message != null ? message : "Session rejected";
  }

  public Integer getRejectedStatusCode() {
    return rejectedStatusCode;
  }

  public String getRejectedMessage() {
    return rejectedMessage;
  }
}
