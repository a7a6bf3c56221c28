/*
 * Captures, for a socket opened by a handshake, the request-derived fields shared with
 * WebSocketAttributes, plus the HTTP version, the local and remote addresses and an optional
 * client certificate. The request-based constructor pulls every value out of the socket and the
 * WebSocketRequest and hands them to the full constructor. That constructor passes the eleven
 * shared values to the superclass and keeps the four inbound-only ones here. The no-argument
 * constructor and setters let the SDK fill an instance field by field instead.
 */
package com.garletia.connectors.ws.api;

import java.net.URI;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.server.ws.WebSocketRequest;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocket.WebSocketType;
import org.mule.runtime.http.api.ws.WebSocketProtocol;

/**
 * Holds data about the socket that was opened via a handshake request.
 */
public class InboundWebSocketAttributes extends WebSocketAttributes {

  /**
   * Filled from the handshake request's HTTP version string; like the two address fields below, it
   * is set only through a constructor or its setter.
   */
  @Parameter
  private String version;
  @Parameter
  private String localAddress;
  @Parameter
  private String remoteAddress;
  /**
   * Marked optional, so it may stay null; the request-based constructor stores whatever the client
   * connection reports, with no check.
   */
  @Parameter
  @Optional
  private Certificate clientCertificate;

  /**
   * Necessary for SDK compatibility.
   */
  public InboundWebSocketAttributes() {}

  public void setVersion(String version) {
    this.version = version;
  }

  public void setLocalAddress(String localAddress) {
    this.localAddress = localAddress;
  }

  public void setRemoteAddress(String remoteAddress) {
    this.remoteAddress = remoteAddress;
  }

  public void setClientCertificate(Certificate clientCertificate) {
    this.clientCertificate = clientCertificate;
  }

  /**
   * Creates the set of attributes for an inbound WebSocket.
   */
  public InboundWebSocketAttributes(WebSocket socket, WebSocketRequest request) {
    // Path keeps only the path part of the request URI while requestUri keeps the whole URI
    // string, so a request to /chat?room=1 gives path /chat and a requestUri that still holds the
    // query. URI parameters are always an empty map on this route. Both addresses are stored in
    // the toString form of the connection's address objects.
    this(socket.getId(),
         socket.getType(),
         socket.getGroups(),
         request.getRequestUri().getPath(),
         request.getRequestUri().toString(),
         request.getScheme(),
         request.getHttpVersion(),
         request.getQueryParams(),
         request.getHeaders(),
         Collections.emptyMap(),
         request.getMethod(),
         resolveQueryString(request),
         request.getServerConnection().getLocalHostAddress().toString(),
         request.getClientConnection().getRemoteHostAddress().toString(),
         request.getClientConnection().getClientCertificate());
  }

  /**
   * Returns the decoded query component of the request URI, never null. For example, "/chat?room=1"
   * gives "room=1" and "/chat" gives "".
   */
  private static String resolveQueryString(WebSocketRequest request) {
    URI uri = request.getRequestUri();
    String queryString = uri.getQuery();
    if (queryString == null)
      queryString = "";
    return queryString;
  }

  /**
   * Creates the set of attributes for an inbound WebSocket.
   */
  public InboundWebSocketAttributes(String id, WebSocketType type, List<String> groups, String path, String requestUri,
                                    WebSocketProtocol scheme, String version, MultiMap<String, String> queryParams,
                                    MultiMap<String, String> headers, Map<String, String> uriParams, String method,
                                    String queryString, String localAddress, String remoteAddress,
                                    Certificate clientCertificate) {
    // Java requires this call to come first; it fills the eleven shared fields, and only then are
    // the four inbound-specific ones assigned.
    super(id, type, groups, path, requestUri, scheme, queryParams, headers, uriParams, method, queryString);
    this.version = version;
    this.localAddress = localAddress;
    this.remoteAddress = remoteAddress;
    this.clientCertificate = clientCertificate;
  }

  public String getVersion() {
    return version;
  }

  public String getLocalAddress() {
    return localAddress;
  }

  public String getRemoteAddress() {
    return remoteAddress;
  }

  public Certificate getClientCertificate() {
    return clientCertificate;
  }
}
