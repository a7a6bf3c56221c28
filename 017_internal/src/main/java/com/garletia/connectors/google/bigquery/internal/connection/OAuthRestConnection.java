/*
 * Sends BigQuery REST calls with an OAuth access token read from the supplied OAuthState, and
 * decides when an error response means the token has to be refreshed. buildRequest adds the
 * current access token as a Bearer header before the superclass builds the request. On an error
 * response, handleResponseError asks needsRefresh. If a RefreshTokenCondition expression is
 * configured, it is evaluated against the response's payload and attributes; otherwise only an
 * UNAUTHORIZED error counts. A refresh is signalled by completing the future with
 * AccessTokenExpiredException for the resource owner, and all other errors go to the superclass
 * handling.
 */
package com.garletia.connectors.google.bigquery.internal.connection;

import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.error.RestErrorType;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionExecutionException;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.api.util.Preconditions;
import org.mule.runtime.core.api.expression.ExpressionRuntimeException;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class OAuthRestConnection extends BigQueryRestConnection {

  protected OAuthState oAuthState;
  private final String resourceOwnerId;
  private String refreshTokenCondition;
  /**
   * Computed once in the constructor from the state's expires-in value, and left null when the
   * state reports none.
   */
  private LocalDateTime tokenExpirationDate;

  public OAuthRestConnection(String baseUri, String projectId, String configName,
                             HttpClient httpClient, HttpAuthentication authentication,
                             MultiMap<String, String> defaultQueryParams,
                             MultiMap<String, String> defaultHeaders,
                             OAuthState oauthState, String resourceOwnerId, ExpressionLanguage expressionLanguage,
                             String refreshTokenCondition) {
    super(httpClient, expressionLanguage, defaultQueryParams, defaultHeaders, baseUri, authentication, projectId);
    this.refreshTokenCondition = refreshTokenCondition;
    // Both null checks throw IllegalArgumentException during construction. resourceOwnerId is
    // later put into the AccessTokenExpiredException.
    Preconditions.checkArgument(resourceOwnerId != null, "resourceOwnerId cannot be null");
    this.resourceOwnerId = resourceOwnerId;

    oAuthState = oauthState;
    Preconditions.checkArgument(oauthState != null, "oauthState cannot be null");
    Optional<String> expiresIn = oauthState.getExpiresIn();
    // The expires-in string is read as whole seconds added to the current local time, so "3600" at
    // 10:00 gives 11:00. A non-numeric value makes Long.parseLong throw NumberFormatException out
    // of the constructor.
    expiresIn.ifPresent(expiresInString -> tokenExpirationDate = LocalDateTime.now().plusSeconds(Long.parseLong(expiresInString)));
  }

  @Override
  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    // The token is read from the state each time a request is built and is not cached in this
    // class.
    requestBuilder.addHeader("Authorization", "Bearer " + oAuthState.getAccessToken());
    return super.buildRequest(requestBuilder);
  }

  private BindingContext buildContext(HttpResponse response, MediaType defaultResponseMediaType) {

    // Converts the error response so that its output and attributes, each with its media type, can
    // be bound for the condition expression. A missing media type falls back to MediaType.ANY.
    Result<Object, HttpResponseAttributes> result =
        toResult(response, true, defaultResponseMediaType, null);

    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", new TypedValue<>(result.getOutput(),
                                                DataType.builder()
                                                    .mediaType(result.getMediaType().orElse(MediaType.ANY)).build()))
        .addBinding("attributes", new TypedValue<>(result.getAttributes(),
                                                   DataType.builder()
                                                       .mediaType(result.getAttributesMediaType().orElse(MediaType.ANY))
                                                       .build()));

    return builder.build();
  }

  public Optional<String> getRefreshTokenCondition() {
    return Optional.ofNullable(refreshTokenCondition);
  }

  private ExpressionLanguage requireExpressionLanguage() {
    // This throws only when a RefreshTokenCondition is set but no ExpressionLanguage was given to
    // the superclass.
    return getExpressionLanguage().orElseThrow(() -> new MuleRuntimeException(I18nMessageFactory.createStaticMessage(
                                                                                                  "No expression language support to execute OAuth2 RefreshTokenCondition expression.")));
  }

  /**
   * Returns true when the failed response should be treated as an expired token, which completes
   * the future with AccessTokenExpiredException instead of the normal error handling.
   */
  private boolean needsRefresh(HttpResponse response, RestErrorType error, MediaType defaultResponseMediaType) {
    this.refreshTokenCondition = getRefreshTokenCondition().orElse(null);
    if (refreshTokenCondition != null) {
      try {
        // The expression is evaluated as BOOLEAN, and its result replaces the UNAUTHORIZED check
        // entirely. For example, a condition that yields false for a 401 response means no refresh
        // is signalled.
        return (boolean) requireExpressionLanguage()
            .evaluate(refreshTokenCondition, DataType.BOOLEAN, buildContext(response, defaultResponseMediaType)).getValue();
      } catch (ExpressionRuntimeException | ExpressionExecutionException e) {
        // An evaluation failure escapes handleResponseError as a MuleRuntimeException rather than
        // completing the future.
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Failed to execute defined OAuth2 RefreshTokenCondition expression."),
                                       e);
      }
    }
    // Without a configured condition, UNAUTHORIZED is the only error that triggers a refresh.
    return error == RestErrorType.UNAUTHORIZED;
  }

  @Override
  protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                     CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                     StreamingHelper streamingHelper,
                                     RestErrorType error) {
    if (needsRefresh(response, error, defaultResponseMediaType)) {
      // Only the resource owner id goes into the exception; the response body is not passed on.
      future.completeExceptionally(new AccessTokenExpiredException(resourceOwnerId));
    } else {
      super.handleResponseError(response, defaultResponseMediaType, future, streamingHelper, error);
    }
  }
}
