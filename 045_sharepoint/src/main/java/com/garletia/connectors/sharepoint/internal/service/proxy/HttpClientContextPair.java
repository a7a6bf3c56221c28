package com.garletia.connectors.sharepoint.internal.service.proxy;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/** The HTTP client of a connection with the context (cookies, auth state) its login left. */
public class HttpClientContextPair {

  private final CloseableHttpClient client;
  private final HttpContext context;

  /**
   * Keep the two together: the context holds the login's cookies or credentials, so the client
   * alone is not signed in.
   */
  public HttpClientContextPair(CloseableHttpClient client, HttpContext context) {
    this.client = client;
    this.context = context;
  }

  public CloseableHttpClient getClient() {
    return client;
  }

  public HttpContext getContext() {
    return context;
  }
}
