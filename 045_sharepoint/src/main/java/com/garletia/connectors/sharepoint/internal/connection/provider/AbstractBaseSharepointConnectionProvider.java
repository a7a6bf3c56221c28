/*
 * Base connection provider for the SharePoint authentication variants. During initialise it builds
 * one HTTP client and keeps it in httpClient, so subclasses can hand it to every connection they
 * create; dispose closes it. Validation calls the connection's own validate and turns any
 * exception into a failure result. disconnect reuses that check and only tears down connections
 * that pass it.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.utils.HttpClientFactory;

import java.io.IOException;

import org.apache.http.impl.client.CloseableHttpClient;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractBaseSharepointConnectionProvider
    implements CachedConnectionProvider<SharepointConnection>, Initialisable, Disposable {

  private final static Logger logger = LoggerFactory.getLogger(AbstractBaseSharepointConnectionProvider.class);
  /**
   * MessageFormat pattern where {0} takes a field name, so "accessToken" gives "Could not extract
   * field accessToken".
   */
  protected static final String COULD_NOT_EXTRACT_FIELD = "Could not extract field {0}";

  @Parameter
  @DisplayName("Disable SSL certificate validation")
  @Optional(defaultValue = "false")
  protected boolean disableCnCheck;

  @ParameterGroup(name = "Proxy")
  protected ProxySettings proxySettings;

  /**
   * Created in initialise and shared by every connection a subclass builds, so it must exist
   * before connect runs. It is null until then, which is why dispose checks it first.
   */
  protected CloseableHttpClient httpClient;

  @Override
  public void disconnect(SharepointConnection connection) {

    ConnectionValidationResult connectionValidationResult = validate(connection);

    // A connection that fails validation is only logged; its own disconnect is not called.
    if (!connectionValidationResult.isValid()) {
      logger.warn("Invalid connection");
    } else {
      connection.disconnect();
    }

  }

  @Override
  public ConnectionValidationResult validate(SharepointConnection connection) {
    try {
      connection.validate();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
  }

  @Override
  public void initialise() throws InitialisationException {
    HttpClientFactory httpClientFactory = new HttpClientFactory();
    httpClient = httpClientFactory.create(disableCnCheck, proxySettings);
  }

  @Override
  public void dispose() {
    if (httpClient != null) {
      try {
        httpClient.close();
      } catch (IOException e) {
      }
    }
  }

}
