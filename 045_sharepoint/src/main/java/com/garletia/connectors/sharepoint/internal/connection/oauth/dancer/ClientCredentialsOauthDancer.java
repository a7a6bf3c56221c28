/*
 * Obtains and caches an OAuth access token through the client credentials grant, authenticating
 * with a client id plus a client assertion. start() fetches a token synchronously, and
 * accessToken() then serves the token cached in the "default" resource-owner context, fetching
 * again once the locally tracked expiry time has passed. Every fetch runs through
 * doRefreshTokenRequest, which hands the work to the inherited doRefreshToken. From there
 * invokeTokenUrl posts a form to the token URL, parseTokenResponse turns the JSON reply into a
 * TokenResponse, and the response consumer stores the token, records its expiry and, when asked,
 * notifies listeners.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth.dancer;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.garletia.connectors.sharepoint.internal.connection.oauth.AssertionGenerator;
import com.garletia.connectors.sharepoint.internal.connection.oauth.SharepointBearerAssertionListener;
import com.garletia.connectors.sharepoint.internal.connection.oauth.SharepointTokenResponse;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.impl.ObjectMapperBasedMapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Consumer;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.HttpHeaders;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.utils.HttpEncoderDecoderUtils;
import org.mule.runtime.oauth.api.exception.TokenUrlResponseException;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContextWithRefreshState;
import org.mule.runtime.oauth.internal.AbstractOAuthDancer;
import org.mule.runtime.oauth.internal.state.TokenResponse;
import org.mule.runtime.oauth.internal.util.ClassLoaderUtils;
import org.mule.runtime.oauth.internal.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Strategy for executing get and retrieve a token from the client credentials flow using client_id and
 * a client assertion
 *
 */
public class ClientCredentialsOauthDancer extends AbstractOAuthDancer<ClientCredentialsConfig> {

  private static final String ASSERTION_TYPE = "client_assertion_type";
  private static final String ASSERTION = "client_assertion";
  /**
   * 60000 ms, so a token call waits at most 60 seconds for the response.
   */
  private static final int RESPONSE_TIMEOUT_IN_MILLIS = 60000;
  private static final Logger LOGGER = LoggerFactory.getLogger(ClientCredentialsOauthDancer.class);
  /**
   * Tells accessToken() whether an initial fetch has already been started; start() sets it, and
   * accessToken() sets it itself if start() was skipped.
   */
  private boolean accessTokenRefreshedOnStart = false;
  private final ObjectMapperBasedMapper objectMapper = ObjectMapperBasedMapper.getInstance();
  /**
   * Wall-clock time after which the cached token counts as expired; it is set 30 seconds before
   * the server-reported expiry on each successful fetch.
   */
  private Instant timeOfExpiration;

  public ClientCredentialsOauthDancer(ClientCredentialsConfig config) {
    super(config);
  }

  @Override
  public void start() throws MuleException {
    // join() blocks start() until the first token arrives; if that fetch fails, join throws a
    // CompletionException and the flag below stays false.
    super.start();
    refreshToken().join();
    accessTokenRefreshedOnStart = true;
  }

  /**
   * Returns the current token, triggering a fetch first on the very first call or once
   * timeOfExpiration is past. Refreshes made here pass false, so listeners are notified only for
   * start() and explicit refreshToken() calls.
   */
  public CompletableFuture<String> accessToken() {
    if (!accessTokenRefreshedOnStart) {
      accessTokenRefreshedOnStart = true;
      return refreshToken().thenApply(v -> getContext().getAccessToken());
    } else {
      String accessToken = getContext().getAccessToken();
      if (Instant.now().isAfter(timeOfExpiration)) {
        LOGGER.info("Previously stored token soon expires. Refreshing...");
        return doRefreshTokenRequest(false).thenApply(v -> getContext().getAccessToken());
      } else {
        return CompletableFuture.completedFuture(accessToken);
      }
    }
  }

  /**
   * Public refresh path that always notifies the registered listeners once the new token is
   * stored.
   */
  public CompletableFuture<Void> refreshToken() {
    return doRefreshTokenRequest(true);
  }

  private CompletableFuture<Void> doRefreshTokenRequest(boolean notifyListeners) {
    // Supplies the default context and a function that runs the actual token request against that
    // context, cast to the refresh-state variant so the consumer can write the new token into it.
    return doRefreshToken(this::getContext,
                          ctx -> doRefreshTokenRequest(notifyListeners, (ResourceOwnerOAuthContextWithRefreshState) ctx));
  }

  private CompletableFuture<Void> doRefreshTokenRequest(boolean notifyListeners,
                                                        ResourceOwnerOAuthContextWithRefreshState state) {

    // The override of invokeTokenUrl builds its own form body, so the empty params map and the
    // null authorization are passed only to satisfy the signature. Failures are routed to the
    // inherited tokenUrlExceptionHandler with the same state.
    return invokeTokenUrl(config.getTokenUrl(), Collections.emptyMap(), MultiMap.emptyMultiMap(),
                          MultiMap.emptyMultiMap(), null, false, config.getEncoding())
                              .thenAccept(getTokenResponseConsumer(notifyListeners, state))
                              .exceptionally(tokenUrlExceptionHandler(state));
  }

  private Consumer<TokenResponse> getTokenResponseConsumer(boolean notifyListeners,
                                                           ResourceOwnerOAuthContextWithRefreshState state) {
    return resp -> {
      // The context class loader is switched to the loader of AbstractOAuthDancer while the
      // context is updated and listeners run, and the finally block restores the caller's loader
      // even when an exception is thrown.
      ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
      setContextClassLoaderHelperMethod();
      try {
        LOGGER.debug("Retrieved access token, expires in: {}", resp.getExpiresIn());
        state.setAccessToken(resp.getAccessToken());
        // Keeps a 30-second safety margin: for expires_in "3600" the token is treated as expired
        // 3570 seconds from now. A null or non-numeric value makes parseLong throw, and the
        // consumer then fails.
        timeOfExpiration = Instant.now().plusSeconds(Long.parseLong(resp.getExpiresIn()) - 30);
        updateOAuthContextAfterTokenResponse(state);

        if (notifyListeners) {
          forEachListener(l -> l.onTokenRefreshed(state));
        }
      } finally {
        Thread.currentThread().setContextClassLoader(originalClassLoader);
      }
    };
  }

  public ResourceOwnerOAuthContext getContext() {
    // All tokens are stored under the single resource-owner id "default".
    return getContextForResourceOwner("default");
  }

  private void forEachListener(Consumer<SharepointBearerAssertionListener> action) {
    // Each registered listener must be a SharepointBearerAssertionListener, or the cast throws
    // ClassCastException.
    onEachListener(listener -> action.accept((SharepointBearerAssertionListener) listener));
  }

  protected CompletableFuture<TokenResponse> invokeTokenUrl(String tokenUrl,
                                                            Map<String, String> params,
                                                            MultiMap<String, String> queryParams,
                                                            MultiMap<String, String> headers,
                                                            String authorization,
                                                            boolean retrieveRefreshToken,
                                                            Charset encoding) {

    // The form holds client_id, grant_type, scope and the assertion pair. Because the map is a
    // HashMap, the field order in the encoded body is not fixed.
    Map<String, String> tokenRequestBody = new HashMap<>();
    tokenRequestBody.put("client_id", config.getClientId());
    tokenRequestBody.put("grant_type", "client_credentials");
    tokenRequestBody.put("scope", config.getScopes());
    // The generator is called for every request, so each token call sends a freshly generated
    // assertion together with its type.
    final AssertionGenerator assertionGenerator = config.getAssertionGenerator();
    tokenRequestBody.put(ASSERTION_TYPE, assertionGenerator.getAssertionType());
    tokenRequestBody.put(ASSERTION, assertionGenerator.generate());

    // The body is the URL-encoded form in the configured encoding, sent as POST with an
    // application/x-www-form-urlencoded content type; the query params and headers passed in are
    // added on top.
    HttpRequestBuilder requestBuilder = HttpRequest.builder()
        .uri(tokenUrl)
        .method(HttpConstants.Method.POST.name())
        .entity(new ByteArrayHttpEntity(HttpEncoderDecoderUtils.encodeString(tokenRequestBody, encoding).getBytes()))
        .addHeader("Content-Type", HttpHeaders.Values.APPLICATION_X_WWW_FORM_URLENCODED.toRfcString())
        .queryParams(queryParams)
        .headers(headers);

    // Sends asynchronously with the 60-second timeout and parses the reply on completion;
    // retrieveRefreshToken is only forwarded to parseTokenResponse.
    return config.getHttpClient()
        .sendAsync(requestBuilder.build(),
                   HttpRequestOptions.builder().responseTimeout(RESPONSE_TIMEOUT_IN_MILLIS).build())
        .thenApply(response -> parseTokenResponse(response, tokenUrl, retrieveRefreshToken));
  }

  protected TokenResponse parseTokenResponse(HttpResponse response, String tokenUrl, boolean retrieveRefreshToken) {
    ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
    setContextClassLoaderHelperMethod();
    try (InputStream content = response.getEntity().getContent()) {
      String body = IOUtils.toString(content);
      // Any status of 400 or above makes handleBadRequest throw, which fails the future with a
      // TokenUrlResponseException carrying the URL, the response and the body.
      if (response.getStatusCode() >= HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode()) {
        handleBadRequest(response, tokenUrl, body);
      }

      /**
       * The following object mapper configuration disables unwrapping of the root value during deserialization.
       */
      objectMapper.configureDeserialization(DeserializationFeature.UNWRAP_ROOT_VALUE, false);

      // Only the expiry and the access token are copied, so the returned TokenResponse never
      // carries a refresh token.
      SharepointTokenResponse sharepointTokenResponse = objectMapper.map(body, SharepointTokenResponse.class);
      TokenResponse tokenResponse = new TokenResponse();
      tokenResponse.setExpiresIn(sharepointTokenResponse.getExpiresIn());
      tokenResponse.setAccessToken(sharepointTokenResponse.getToken());

      return tokenResponse;
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception e) {
      throw new MuleRuntimeException(e);
    } finally {
      Thread.currentThread().setContextClassLoader(originalClassLoader);
    }
  }

  /**
   * Sets the context class loader as the class loader that loaded OAuthDancer. This adds flexibility when using different
   * modules that uses different HTTP clients.
   */
  private static void setContextClassLoaderHelperMethod() {
    Thread thread = Thread.currentThread();
    ClassLoader currentClassLoader = thread.getContextClassLoader();
    ClassLoader contextClassLoader = AbstractOAuthDancer.class.getClassLoader();
    ClassLoaderUtils.setContextClassLoader(thread, currentClassLoader, contextClassLoader);
  }

  /**
   * Always ends by throwing. The catch exists because the TokenUrlResponseException constructor
   * that reads the response can throw IOException, and in that case a variant holding just the URL
   * and the cause is thrown instead.
   */
  private static void handleBadRequest(HttpResponse response, String tokenUrl, String body) {
    try {
      throw new CompletionException(new TokenUrlResponseException(tokenUrl, response, body));
    } catch (IOException e) {
      throw new CompletionException(new TokenUrlResponseException(tokenUrl, e));
    }
  }

}
