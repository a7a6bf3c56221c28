/*
 * Holder for what a server listener learns about one A2A request: the method, the task and context
 * ids assigned to it, and the HTTP path, client address, headers and query parameters. Each value
 * is set once in the constructor and returned as given, with no null checks.
 */
package com.garletia.connectors.a2a.api.listener;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;

/**
 * Attributes of a request received by the server listeners: the A2A method, the task and context
 * ids assigned to it, and the HTTP details.
 */
public class RequestAttributes implements Serializable {

  private final String method;
  private final String taskId;
  private final String contextId;
  private final String requestPath;
  private final String remoteAddress;
  /**
   * Keeps the map the caller passed in, not a copy, so changes made through that map later show up
   * here.
   */
  private final MultiMap<String, String> headers;
  private final MultiMap<String, String> queryParams;

  public RequestAttributes(String method, String taskId, String contextId, String requestPath, String remoteAddress,
                           MultiMap<String, String> headers, MultiMap<String, String> queryParams) {
    this.method = method;
    this.taskId = taskId;
    this.contextId = contextId;
    this.requestPath = requestPath;
    this.remoteAddress = remoteAddress;
    this.headers = headers;
    this.queryParams = queryParams;
  }

  public String getMethod() {
    return method;
  }

  public String getTaskId() {
    return taskId;
  }

  public String getContextId() {
    return contextId;
  }

  public String getRequestPath() {
    return requestPath;
  }

  public String getRemoteAddress() {
    return remoteAddress;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  @Override
  public String toString() {
    // Lists every field except queryParams. Headers print through the MultiMap's own toString.
    return "RequestAttributes{method=" + method + ", taskId=" + taskId + ", contextId=" + contextId
        + ", requestPath=" + requestPath + ", remoteAddress=" + remoteAddress + ", headers=" + headers + "}";
  }
}
