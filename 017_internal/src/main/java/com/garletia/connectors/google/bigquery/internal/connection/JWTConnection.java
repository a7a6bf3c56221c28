/*
 * Authenticates BigQuery REST calls with a generated token instead of an HttpAuthentication, which
 * is why the superclass receives null for it. The constructor wraps a JWTTokenGenerator in a
 * TokenProvider and starts it at once. Every request built through buildRequest carries the
 * provider's current token as a Bearer header, and disconnect stops the provider.
 */
package com.garletia.connectors.google.bigquery.internal.connection;

import com.garletia.connectors.google.bigquery.internal.connection.token.JWTTokenGenerator;
import com.garletia.connectors.google.bigquery.internal.connection.token.TokenProvider;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JWTConnection extends BigQueryRestConnection {

  private static final Logger logger = LoggerFactory.getLogger(JWTConnection.class);
  private final TokenProvider tokenProvider;

  public JWTConnection(HttpClient httpClient, Scheduler scheduler, ExpressionLanguage expressionLanguage,
                       MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders, String baseUri,
                       String projectId, String privateKeyId, String privateKey, String issuer, String audienceUrl,
                       int expirationInterval, TimeUnit expirationIntervalTimeUnit) {
    super(httpClient, expressionLanguage, defaultQueryParams, defaultHeaders, baseUri, null, projectId);
    // The scheduler and the expiration interval with its unit go to the provider together with the
    // generator; start runs here so the provider is already running before any request asks it for
    // a token.
    tokenProvider = new TokenProvider(new JWTTokenGenerator(privateKeyId, issuer, issuer, audienceUrl, privateKey),
                                      scheduler, expirationInterval, expirationIntervalTimeUnit);
    tokenProvider.start();
  }

  @Override
  public void disconnect() {
    logger.debug("Stopping token provider");
    tokenProvider.stop();
    logger.trace("disconnection routine");
  }

  @Override
  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    // The header is added before the superclass builds the request, so it ends up in the returned
    // HttpRequest.
    requestBuilder.addHeader("Authorization", "Bearer " + tokenProvider.provide().getToken());
    return super.buildRequest(requestBuilder);
  }
}
