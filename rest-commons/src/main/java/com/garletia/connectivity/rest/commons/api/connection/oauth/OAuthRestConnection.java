/*
 * Adds a bearer Authorization header at both request-building hooks of the parent connection and
 * checks each response before the parent handles it. The token is read from the state on every
 * request rather than stored, so the header carries whatever token the state holds at that moment.
 * The resource owner id given at construction is the one reported in the expiry exception; the
 * client credentials provider passes null.
 */
package com.garletia.connectivity.rest.commons.api.connection.oauth;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A connection that sends the OAuth access token as a bearer token. A 401 answer, or one for
 * which the refresh token condition is true, ends the request with
 * {@link AccessTokenExpiredException} so the host refreshes the token and retries.
 */
public class OAuthRestConnection extends DefaultRestConnection {

  /**
   * May be null, in which case no bearer header is ever added.
   */
  private final OAuthState oauthState;
  /**
   * Null for client credentials connections; reported unchanged in AccessTokenExpiredException.
   */
  private final String resourceOwnerId;
  /**
   * Evaluated only when a response is not a 401.
   */
  private final String refreshTokenCondition;

  public OAuthRestConnection(String baseUri, String configName, HttpClient httpClient, HttpAuthentication authentication,
                             MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                             OAuthState oauthState, String resourceOwnerId, ExpressionLanguage expressionLanguage,
                             String refreshTokenCondition) {
    super(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders, expressionLanguage);
    this.oauthState = oauthState;
    this.resourceOwnerId = resourceOwnerId;
    this.refreshTokenCondition = refreshTokenCondition;
  }

  public OAuthState getOAuthState() {
    return oauthState;
  }

  public String getResourceOwnerId() {
    return resourceOwnerId;
  }

  @Override
  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    // With no state or no token yet, the request is sent without a bearer header.
    if (oauthState != null && oauthState.getAccessToken() != null) {
      requestBuilder.addHeader("Authorization", "Bearer " + oauthState.getAccessToken());
    }
    return super.buildRequest(requestBuilder);
  }

  @Override
  protected void authenticate(HttpRequestBuilder httpRequestBuilder) {
    // The same rule, for requests the parent builds directly on an HttpRequestBuilder.
    if (oauthState != null && oauthState.getAccessToken() != null) {
      httpRequestBuilder.addHeader("Authorization", "Bearer " + oauthState.getAccessToken());
    }
  }

  @Override
  protected void handleResponse(HttpResponse response, MediaType defaultResponseMediaType,
                                CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                StreamingHelper streamingHelper) {
    // Checked before the parent's handling, so an expired token never reaches the parent's
    // status-to-error mapping.
    if (tokenExpired(response)) {
      future.completeExceptionally(new AccessTokenExpiredException(resourceOwnerId));
    } else {
      super.handleResponse(response, defaultResponseMediaType, future, streamingHelper);
    }
  }

  private boolean tokenExpired(HttpResponse response) {
    // A 401 ends the check at once, and the condition is not evaluated.
    if (response.getStatusCode() == 401) {
      return true;
    }
    // A null, empty or whitespace-only condition, or no expression language, means only a 401
    // counts as expired.
    if (refreshTokenCondition == null || refreshTokenCondition.trim().isEmpty() || getExpressionLanguage() == null) {
      return false;
    }
    // The attributes are rebuilt from the status, reason phrase and headers, so the condition can
    // test any of them.
    HttpResponseAttributes attributes =
        new HttpResponseAttributes(response.getStatusCode(), response.getReasonPhrase(), response.getHeaders());
    // Only the attributes are bound; the body is not read, so it stays available for the parent's
    // handling.
    BindingContext context = BindingContext.builder().addBinding("attributes", TypedValue.of(attributes)).build();
    Object value = getExpressionLanguage().evaluate(refreshTokenCondition, DataType.BOOLEAN, context).getValue();
    // Accepts a Boolean true or any value whose string form is exactly "true"; for example "TRUE",
    // 1 or null all count as false.
    return Boolean.TRUE.equals(value) || "true".equals(String.valueOf(value));
  }
}
