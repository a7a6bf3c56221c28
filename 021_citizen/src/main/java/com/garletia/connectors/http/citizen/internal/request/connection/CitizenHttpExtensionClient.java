/*
 * Sends HTTP requests for the connector's operations through a shared HTTP client, adds
 * credentials from the configured Authentication before each send, and turns responses into Mule
 * operation results. Operations call sendRequest, which calls send and then completes its own
 * future. On a status that maps to no HttpError it completes with a Result. Otherwise it fails
 * with a CitizenHttpRequestException, or with an AccessTokenExpiredException for the OAuth2
 * expired-token code, or with a ModuleException for transport failures. start and stop pass
 * straight through to the shared client.
 */
package com.garletia.connectors.http.citizen.internal.request.connection;

import com.garletia.connectors.http.citizen.api.error.CitizenHttpRequestException;
import com.garletia.connectors.http.citizen.internal.request.connection.authentication.Oauth2Authentication;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Authentication;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.error.HttpError;
import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.extension.http.internal.request.ShareableHttpClient;
import org.mule.extension.http.internal.request.client.HttpExtensionClient;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class CitizenHttpExtensionClient extends HttpExtensionClient {

  /**
   * The client that actually sends requests; start, stop and send all go through it.
   */
  private final ShareableHttpClient shareableHttpClient;
  private final Authentication authentication;
  private final String basePath;
  /**
   * Kept here as well as passed to super, so that getUriParameters can return it.
   */
  private final UriParameters uriParameters;

  public CitizenHttpExtensionClient(ShareableHttpClient httpClient, UriParameters uriParameters, Authentication authentication,
                                    String basePath) {
    // The other two superclass arguments are null; start, stop and send are overridden below to
    // use this class's own fields instead.
    super(null, uriParameters, null);
    this.shareableHttpClient = httpClient;
    this.authentication = authentication;
    this.basePath = basePath;
    this.uriParameters = uriParameters;
  }

  @Override
  public void start() throws MuleException {
    shareableHttpClient.start();
  }

  @Override
  public void stop() throws MuleException {
    shareableHttpClient.stop();
  }

  /**
   * Copies the method, URI, entity, headers and query parameters into a fresh builder, because the
   * authentication adds its credentials through a builder. It then sends the request
   * asynchronously.
   */
  @Override
  public CompletableFuture<HttpResponse> send(HttpRequest request, int responseTimeout, boolean followRedirects,
                                              HttpAuthentication ignore) {
    HttpRequestBuilder httpRequestBuilder =
        HttpRequest.builder().method(request.getMethod())
            .uri(request.getUri())
            .entity(request.getEntity())
            .headers(request.getHeaders())
            .queryParams(request.getQueryParams());

    authentication.authenticate(httpRequestBuilder);
    // Redirects are always off here, and no HttpAuthentication is given to the client, since
    // credentials were already applied to the request.
    return shareableHttpClient.sendAsync(httpRequestBuilder.build(), responseTimeout, false,
                                         null);
  }

  public String getBasePath() {
    return basePath;
  }

  public Authentication getAuthentication() {
    return authentication;
  }

  public UriParameters getUriParameters() {
    return uriParameters;
  }

  /**
   * Returns its own future, which is completed only by the send callback or by the catch block
   * below; callers get a Result or an exception, never the raw HttpResponse.
   */
  public CompletableFuture<Result<InputStream, HttpResponseAttributes>> sendRequest(HttpRequest request,
                                                                                    int responseTimeout,
                                                                                    boolean followRedirects,
                                                                                    HttpAuthentication authentication,
                                                                                    StreamingHelper streamingHelper) {
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> completableFuture = new CompletableFuture<>();

    // The catch covers exceptions thrown synchronously by send, such as one raised while
    // authenticating, and maps them the same way as asynchronous failures.
    try {
      send(request, responseTimeout, followRedirects, authentication)
          .whenComplete((response, throwable) -> {
            if (throwable != null) {
              handleException(throwable, completableFuture);
            } else {
              // getErrorByCode gives an empty Optional when the status code maps to no HttpError,
              // and that case is treated as success and goes to the final else branch.
              HttpError error = HttpError.getErrorByCode(response.getStatusCode()).orElse(null);
              if (error != null) {
                if (this.getAuthentication() instanceof Oauth2Authentication) {
                  Oauth2Authentication oauth2Authentication = (Oauth2Authentication) this.getAuthentication();
                  final OAuthState oAuthState = oauth2Authentication.getOauthState();
                  // The configured expired-token code is read through its string form. If it is
                  // 401 and the response status is 401, the expired-token path below is taken
                  // instead of the normal error.
                  final int accessTokenExpiredCode = Integer.parseInt(oauth2Authentication.getAccessTokenExpiredCode().toString());

                  if (response.getStatusCode() == accessTokenExpiredCode) {
                    // AccessTokenExpiredException signals the Mule OAuth support that the token
                    // must be refreshed. The resource owner id comes from an authorization-code
                    // state; any other state uses "default".
                    completableFuture.completeExceptionally(new AccessTokenExpiredException(oAuthState instanceof AuthorizationCodeState
                        ? ((AuthorizationCodeState) oAuthState).getResourceOwnerId()
                        : "default"));
                  } else {
                    // Any other error status under OAuth2 is reported exactly like a non-OAuth2
                    // error, with the response converted to an error Result.
                    completableFuture
                        .completeExceptionally(new CitizenHttpRequestException(error,
                                                                               transformHttpResponseToResult(response, true, streamingHelper)));
                  }
                } else {
                  completableFuture
                      .completeExceptionally(new CitizenHttpRequestException(error,
                                                                             transformHttpResponseToResult(response, true, streamingHelper)));
                }
              } else {
                // On success the body is passed on as the raw content, without cursor resolution.
                completableFuture.complete(transformHttpResponseToResult(response, false, streamingHelper));
              }
            }
          });
    } catch (Throwable t) {
      handleException(t, completableFuture);
    }
    return completableFuture;
  }

  private void handleException(Throwable t, CompletableFuture<Result<InputStream, HttpResponseAttributes>> completableFuture) {
    // A TimeoutException maps to HttpError.TIMEOUT; any other throwable, such as a refused
    // connection, maps to CONNECTIVITY.
    HttpError error = t instanceof TimeoutException ? HttpError.TIMEOUT : HttpError.CONNECTIVITY;
    completableFuture.completeExceptionally(new ModuleException(t.getMessage(), error, t));
  }


  /**
   * Builds the operation Result from the body, length, media type, status, reason phrase and
   * headers; isError only decides whether the body goes through the streaming helper.
   */
  private <T> Result<T, HttpResponseAttributes> transformHttpResponseToResult(HttpResponse response, boolean isError,
                                                                              StreamingHelper streamingHelper) {
    final Result.Builder<T, HttpResponseAttributes> builder = Result.builder();
    HttpEntity entity = response.getEntity();
    Object content = entity.getContent();
    if (isError) {
      // Resolving the content through the streaming helper gives the exception a streaming-managed
      // value instead of the raw response stream.
      content = streamingHelper.resolveCursorProvider(content);
    }
    builder.output((T) content);
    // The length is set only when the entity reports a byte count.
    entity.getBytesLength().ifPresent(builder::length);

    // With no Content-Type header the result is labelled application/json. Otherwise the header
    // value is parsed, for example "text/plain; charset=UTF-8".
    MediaType contentType = MediaType.APPLICATION_JSON;
    String responseContentType = response.getHeaders().get("Content-Type");
    if (responseContentType != null) {
      contentType = MediaType.parse(responseContentType);
    }
    builder.mediaType(contentType);

    builder.attributes(new HttpResponseAttributes(response.getStatusCode(), response.getReasonPhrase(), response.getHeaders()));

    return builder.build();
  }
}
