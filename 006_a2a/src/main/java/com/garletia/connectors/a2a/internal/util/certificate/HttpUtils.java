package com.garletia.connectors.a2a.internal.util.certificate;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;

import java.net.URI;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;

/**
 * HTTP helpers of the server side.
 */
public final class HttpUtils {

  private HttpUtils() {}

  /** Builds the attributes handed to the listeners from the HTTP request and the ids assigned to it. */
  public static RequestAttributes buildRequestAttributes(String taskId, String contextId, HttpRequestContext requestContext,
                                                         String method) {
    HttpRequest request = requestContext.getRequest();
    // The remote address is null when the connection or its host address is absent, rather than
    // throwing.
    String remoteAddress = requestContext.getClientConnection() == null
        || requestContext.getClientConnection().getRemoteHostAddress() == null ? null
            : requestContext.getClientConnection().getRemoteHostAddress().toString();
    // The header and query maps are handed through from the request as they are.
    return new RequestAttributes(method, taskId, contextId, request.getPath(), remoteAddress, request.getHeaders(),
                                 request.getQueryParams());
  }

  /** Whether the value is an absolute http or https URL with a host. */
  public static boolean isValidUrl(String url) {
    if (url == null || url.isBlank()) {
      return false;
    }
    try {
      URI uri = new URI(url.trim());
      String scheme = uri.getScheme();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
    } catch (Exception e) {
      return false;
    }
  }
}
