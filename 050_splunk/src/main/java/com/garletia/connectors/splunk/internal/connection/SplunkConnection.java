package com.garletia.connectors.splunk.internal.connection;

import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.error.exception.ExceptionHandler;
import com.garletia.connectors.splunk.internal.utils.Constants;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Class defined for establishing connection with SPLUNK. This represents a state where a connection to the SPLUNK API is
 * established
 */
public final class SplunkConnection implements ConnectorConnection {

  /**
   * Holds the HTTP client and authentication created by SplunkConnectionProvider. The client is
   * shared across connections from that provider.
   */
  private String baseUrl, username, password;
  private HttpAuthentication authentication;
  private HttpClient httpClient;

  public SplunkConnection(String baseUrl, String username, String password, HttpClient httpClient,
                          HttpAuthentication authentication) {
    this.baseUrl = baseUrl;
    this.username = username;
    this.password = password;
    this.httpClient = httpClient;
    this.authentication = authentication;
  }

  /**
   * Sends the request asynchronously to Splunk
   * 
   * @param requestBuilder Http request builder
   * @return future of the Http Response
   */
  public CompletableFuture<HttpResponse> send(HttpRequestBuilder requestBuilder, int responseTimeout,
                                              boolean followRedirects) {
    // Each send marks the body as form-encoded, matching SplunkUtils.getBodyAsString. Sends are
    // asynchronous and attach the provider's authentication.
    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
    return httpClient.sendAsync(requestBuilder.build(), responseTimeout, followRedirects, authentication);

  }

  /**
   * Sends the request synchronously to Splunk, as used by the sources
   * 
   * @param requestBuilder Http request buider
   * @return Http Response
   */
  public HttpResponse sendSource(HttpRequestBuilder requestBuilder, int responseTimeout, boolean followRedirects)
      throws IOException, TimeoutException {
    // Blocking form of send, used by sources. It applies the same header and authentication, and
    // may throw IOException or TimeoutException.
    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
    return httpClient.send(requestBuilder.build(), responseTimeout, followRedirects, authentication);

  }

  /**
   * Validates the connection by calling the Splunk login endpoint
   */
  @Override
  public void validate() {
    String url = baseUrl + "/" + "services" + "/" + "auth" + "/" + "login";
    HttpRequestBuilder builder = HttpRequest.builder();
    Map<String, Object> bodyMap = new HashMap<>();
    bodyMap.put("username", username);
    // The credentials travel in the form-encoded body, together with output_mode=json as a query
    // parameter.
    bodyMap.put(Constants.PASSWORD, password);
    String body = SplunkUtils.getBodyAsString(bodyMap);
    builder.method(HttpConstants.Method.POST).uri(url).addQueryParam("output_mode", OutputMode.JSON.name().toLowerCase())
        .entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

    // Fixed 60000 ms (60 s) timeout with redirects off, independent of the configured read
    // timeout.
    CompletableFuture<HttpResponse> response = send(builder, 60000, false);
    // ExceptionHandler.checkErrorResponse decides from the response whether validation fails.
    ExceptionHandler.checkErrorResponse(SplunkUtils.getHttpResponse(response));
  }

  /**
   * Leaves the HTTP client running: it is the provider's, shared by its connections, and the provider stops it
   */

  @Override
  public void disconnect() {
  }

  public String getBaseUrl() {
    return this.baseUrl;
  }
}
