/*
 * Base for MCP client transports that speak HTTP through a Mule HTTP client. The constructor fixes
 * the per-request options and normalizes the default headers; subclasses build requests, call
 * applyDefaultHeaders on each, and use the shared JSON mapper, which unmarshalFrom also uses to
 * turn already-parsed data into SDK types.
 */
package com.garletia.connectors.mcp.internal.client.connection.transport;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;

import io.modelcontextprotocol.spec.McpClientTransport;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * What an HTTP client transport to an MCP server holds: the Mule HTTP client, the server URL, the
 * request options (response timeout), authentication, default headers and the messaging manager.
 */
public abstract class AbstractHttpClientTransport implements McpClientTransport {

  protected final HttpClient httpClient;
  protected final String serverUrl;
  /**
   * One mapper shared across the connector; it ignores unknown JSON properties.
   */
  protected final ObjectMapper objectMapper = ObjectMapperFactory.get();
  protected final HttpRequestOptions requestOptions;
  protected final HttpRequestAuthentication authentication;
  protected final MessagingManager messagingManager;
  private final MultiMap<String, String> defaultHeaders;

  protected AbstractHttpClientTransport(HttpClient httpClient, String serverUrl, int responseTimeout,
                                        HttpRequestAuthentication authentication, MultiMap<String, String> defaultHeaders,
                                        MessagingManager messagingManager) {
    this.httpClient = httpClient;
    this.serverUrl = serverUrl;
    // The timeout is in milliseconds as the caller passes it; redirects are not followed, so a 3xx
    // answer reaches the transport as is.
    this.requestOptions = HttpRequestOptions.builder().responseTimeout(responseTimeout).followsRedirect(false).build();
    this.authentication = authentication;
    // A null header map becomes empty, so applyDefaultHeaders needs no null check.
    this.defaultHeaders = defaultHeaders != null ? defaultHeaders : MultiMap.emptyMultiMap();
    this.messagingManager = messagingManager;
  }

  protected void applyDefaultHeaders(HttpRequestBuilder builder) {
    // addHeader adds rather than replaces, so a key with several values in the MultiMap sends each
    // one.
    defaultHeaders.entryList().forEach(e -> builder.addHeader(e.getKey(), e.getValue()));
  }

  @Override
  public <T> T unmarshalFrom(Object data, TypeReference<T> typeRef) {
    return objectMapper.convertValue(data, typeRef);
  }
}
