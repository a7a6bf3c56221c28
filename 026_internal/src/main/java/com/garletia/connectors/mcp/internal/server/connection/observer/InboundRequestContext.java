/*
 * Immutable snapshot of one JSON-RPC request taken from an HTTP POST: the parsed request, session
 * id, extra properties, path, ip and port, HTTP version, scheme and method. MessagingManager keeps
 * it per thread until a listener pops it, and McpUtils.getRequestAttributes turns it into
 * RequestAttributes.
 */
package com.garletia.connectors.mcp.internal.server.connection.observer;

import io.modelcontextprotocol.spec.McpSchema;

import java.util.Map;
import java.util.function.Supplier;

import org.mule.runtime.api.util.MultiMap;

/**
 * A JSON-RPC request received by the server transport, with the HTTP details of its POST.
 */
public class InboundRequestContext {

  private final McpSchema.JSONRPCRequest request;
  private final String sessionId;
  private final MultiMap<String, String> additionalProperties;
  private final String path;
  private final String ip;
  private final int port;
  private final String httpVersion;
  private final String scheme;
  /**
   * HTTP method of the POST, not the JSON-RPC method, which the request holds.
   */
  private final String method;
  /**
   * Held as a supplier so the certificate is only worked out when asked for.
   */
  private final Supplier<Map<String, String>> clientCertificate;

  public InboundRequestContext(McpSchema.JSONRPCRequest request, String sessionId, MultiMap<String, String> additionalProperties,
                               String path, String ip, int port, String httpVersion, String scheme, String method,
                               Supplier<Map<String, String>> clientCertificate) {
    this.request = request;
    this.sessionId = sessionId;
    this.additionalProperties = additionalProperties;
    this.path = path;
    this.ip = ip;
    this.port = port;
    this.httpVersion = httpVersion;
    this.scheme = scheme;
    this.method = method;
    this.clientCertificate = clientCertificate;
  }

  public McpSchema.JSONRPCRequest getRequest() {
    return request;
  }

  public String getSessionId() {
    return sessionId;
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }

  public String getPath() {
    return path;
  }

  public String getIp() {
    return ip;
  }

  public int getPort() {
    return port;
  }

  public String getHttpVersion() {
    return httpVersion;
  }

  public String getScheme() {
    return scheme;
  }

  public String getMethod() {
    return method;
  }

  public Map<String, String> getClientCertificate() {
    // Calls the supplier on every call; the result is not cached here.
    return clientCertificate.get();
  }
}
