/*
 * Builds service-account connections. Each connect creates and starts a named HTTP client and
 * hands it to a JWTConnection, together with empty default query and header maps and the key,
 * issuer, audience and expiration settings. As a cached provider it lets the host keep a
 * connection once made. validate and disconnect are left to the connection itself.
 */
package com.garletia.connectors.google.bigquery.internal.connection.provider;

import com.garletia.connectors.google.bigquery.internal.connection.JWTConnection;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;

/**
 * Service-account connection: a JWT signed with the account's private key is traded for tokens.
 */
@Alias("jwt")
public class JWTConnectionProvider implements CachedConnectionProvider<RestConnection> {

  /**
   * Default endpoint; request paths such as /projects/{id}/jobs are appended to it.
   */
  @Parameter
  @Optional(defaultValue = "https://bigquery.googleapis.com/bigquery/v2")
  private String baseUri;

  @Parameter
  private String projectId;

  @Parameter
  private String privateKeyId;

  @Parameter
  @Password
  private String privateKey;

  @Parameter
  private String issuer;

  @Parameter
  @Optional(defaultValue = "https://oauth2.googleapis.com/token")
  private String audienceUrl;

  /**
   * With the unit below, the default is 50 MINUTES; both values pass to JWTConnection unchanged.
   */
  @Parameter
  @Optional(defaultValue = "50")
  private int expirationInterval;

  @Parameter
  @Optional(defaultValue = "MINUTES")
  private TimeUnit expirationIntervalTimeUnit;

  @Inject
  private HttpService httpService;

  @Inject
  private SchedulerService schedulerService;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public RestConnection connect() throws ConnectionException {
    HttpClient client = httpService.getClientFactory().create(new HttpClientConfiguration.Builder().setName("bigquery").build());
    // Started before the connection is built, so the client is already running when it is handed
    // over.
    client.start();
    try {
      return new JWTConnection(client, schedulerService.ioScheduler(), expressionLanguage, new MultiMap<>(), new MultiMap<>(),
                               baseUri, projectId, privateKeyId, privateKey, issuer, audienceUrl, expirationInterval,
                               expirationIntervalTimeUnit);
    } catch (RuntimeException e) {
      // If building the connection throws, the client started above is stopped so it does not stay
      // running, and the failure is rethrown as a ConnectionException with the same message.
      client.stop();
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  @Override
  public void disconnect(RestConnection connection) {
    // The connection stops its own HTTP client.
    connection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return connection.validate();
  }
}
