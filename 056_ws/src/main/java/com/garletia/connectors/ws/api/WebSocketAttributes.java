/*
 * Carries the handshake-level facts about one socket: its id and type, its groups, the request
 * path, the full URI, the scheme, the query and header multimaps, URI parameters, the method and
 * the raw query string. Values enter either through the all-fields constructor, which subclasses
 * such as InboundWebSocketAttributes call first, or through the no-argument constructor followed
 * by setters. It only stores and returns what it is given: nothing is validated, defaulted or
 * copied.
 */
package com.garletia.connectors.ws.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.ws.WebSocket.WebSocketType;
import org.mule.runtime.http.api.ws.WebSocketProtocol;

/**
 * Holds data about the socket that was opened via a handshake request.
 */
public class WebSocketAttributes implements Serializable {

  @Parameter
  private String socketId;
  @Parameter
  private WebSocketType socketType;
  @Parameter
  private List<String> groups;
  @Parameter
  private String path;
  @Parameter
  private String requestUri;
  @Parameter
  private WebSocketProtocol scheme;
  @Parameter
  private MultiMap<String, String> queryParams;
  @Parameter
  private MultiMap<String, String> headers;
  @Parameter
  private Map<String, String> uriParams;
  @Parameter
  private String method;
  @Parameter
  private String queryString;

  /**
   * Necessary for SDK compatibility.
   */
  public WebSocketAttributes() {}

  public void setSocketId(String socketId) {
    this.socketId = socketId;
  }

  public void setSocketType(WebSocketType socketType) {
    this.socketType = socketType;
  }

  public void setGroups(List<String> groups) {
    this.groups = groups;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setRequestUri(String requestUri) {
    this.requestUri = requestUri;
  }

  public void setScheme(WebSocketProtocol scheme) {
    this.scheme = scheme;
  }

  public void setQueryParams(MultiMap<String, String> queryParams) {
    this.queryParams = queryParams;
  }

  public void setHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
  }

  public void setUriParams(Map<String, String> uriParams) {
    this.uriParams = uriParams;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setQueryString(String queryString) {
    this.queryString = queryString;
  }

  /**
   * Creates an abstraction of a WebSocket.
   */
  public WebSocketAttributes(String socketId, WebSocketType socketType, List<String> groups, String path,
                             String requestUri, WebSocketProtocol scheme, MultiMap<String, String> queryParams,
                             MultiMap<String, String> headers, Map<String, String> uriParams, String method,
                             String queryString) {
    // Collections are kept by reference. A caller that later changes the groups list or one of the
    // maps it passed in also changes what these attributes report.
    this.socketId = socketId;
    this.socketType = socketType;
    this.groups = groups;
    this.path = path;
    this.requestUri = requestUri;
    this.scheme = scheme;
    this.queryParams = queryParams;
    this.headers = headers;
    this.uriParams = uriParams;
    this.method = method;
    this.queryString = queryString;
  }

  /**
   * The unique identifier of the socket
   */
  public String getSocketId() {
    return socketId;
  }

  /**
   * The type of the socket
   */
  public WebSocketType getSocketType() {
    return socketType;
  }

  /**
   * Hands back the stored list object itself, so changes made through it alter these attributes.
   */
  public List<String> getGroups() {
    return groups;
  }

  public String getPath() {
    return path;
  }

  public String getRequestUri() {
    return requestUri;
  }

  public WebSocketProtocol getScheme() {
    return scheme;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  /**
   * Always an empty map when built from a handshake request by InboundWebSocketAttributes, since
   * that constructor passes Collections.emptyMap().
   */
  public Map<String, String> getUriParams() {
    return uriParams;
  }

  public String getMethod() {
    return method;
  }

  /**
   * Never null when built from a handshake request, because the inbound constructor substitutes an
   * empty string for a missing query; a setter call can still store null.
   */
  public String getQueryString() {
    return queryString;
  }
}
