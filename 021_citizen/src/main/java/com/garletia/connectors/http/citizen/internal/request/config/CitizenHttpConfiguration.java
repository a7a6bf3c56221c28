/*
 * Defines the connector's configuration: it names the two request operations and five connection
 * providers available under it, and builds and caches one HttpRequesterConfig from fixed request
 * and response settings. The runtime's call to initialise creates the Jackson ObjectMapper, so
 * getObjectMapper returns null before that call. Operations get the requester settings through
 * toDelegateConfig; its first call builds and initialises the delegate, and later calls reuse it.
 */
package com.garletia.connectors.http.citizen.internal.request.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.ApiKeyConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.BasicConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.BearerTokenConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Oauth2AuthCodeConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Oauth2ClientCredentialsConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.CitizenHttpPaginatedRequestOperation;
import com.garletia.connectors.http.citizen.internal.request.operation.CitizenHttpRequestOperation;

import java.util.ArrayList;

import javax.inject.Inject;

import org.mule.extension.http.api.request.HttpSendBodyMode;
import org.mule.extension.http.api.streaming.HttpStreamingType;
import org.mule.extension.http.internal.request.HttpRequesterConfig;
import org.mule.extension.http.internal.request.RequestSettings;
import org.mule.extension.http.internal.request.RequestUrlConfiguration;
import org.mule.extension.http.internal.request.ResponseSettings;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Configuration(name = "config")
@Operations({CitizenHttpRequestOperation.class, CitizenHttpPaginatedRequestOperation.class})
@ConnectionProviders({
    ApiKeyConnectionProvider.class,
    BasicConnectionProvider.class,
    BearerTokenConnectionProvider.class,
    Oauth2AuthCodeConnectionProvider.class,
    Oauth2ClientCredentialsConnectionProvider.class
})
public class CitizenHttpConfiguration implements Initialisable {

  private static final Logger LOGGER = LoggerFactory.getLogger(CitizenHttpConfiguration.class);

  // Fixed response settings with a 10000 ms (10 second) response timeout; no configuration
  // parameter changes it.
  private final ResponseSettings responseSettings =
      ResponseSettings.builder()
          .withResponseTimeout(10000)
          .build();

  // Fixed request settings: redirects are not followed, body-sending and streaming modes are
  // chosen automatically, cookies are kept, header case is preserved, and there are no default
  // headers or query parameters.
  private final RequestSettings requestSettings =
      RequestSettings.builder()
          .withFollowRedirects(false)
          .withHttpSendBodyMode(HttpSendBodyMode.AUTO)
          .withHttpStreamingType(HttpStreamingType.AUTO)
          .withEnableCookies(true)
          .withDefaultHeaders(new ArrayList<>())
          .withDefaultQueryParams(new ArrayList<>())
          .withPreserveHeadersCase(true)
          .build();

  // Built lazily by getDelegate and then reused for the life of this configuration.
  private HttpRequesterConfig delegate;
  private ObjectMapper objectMapper;
  // Injected by the runtime and passed to the delegate builder when getDelegate first runs.
  @Inject
  private MuleContext muleContext;

  @Override
  public void initialise() {
    // findAndRegisterModules registers every Jackson module found on the classpath with the
    // mapper.
    objectMapper = new ObjectMapper().findAndRegisterModules();
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  private HttpRequesterConfig getDelegate(String basePath) {
    // Only the first call builds the delegate, so only that call's basePath is used. For example,
    // calling with "/a" and then "/b" returns, both times, a delegate whose base path is "/a".
    if (delegate == null) {
      delegate = HttpRequesterConfig.builder()
          .withUrlConfiguration(RequestUrlConfiguration.builder().withBasePath(basePath).build())
          .withRequestSettings(requestSettings)
          .withResponseSettings(responseSettings)
          .withMuleContext(muleContext)
          .build();

      // If initialise throws, the error is logged and the same instance is still cached and
      // returned.
      try {
        delegate.initialise();
      } catch (InitialisationException e) {
        LOGGER.error("Error initializing HttpRequesterConfig msg {}", e.getMessage(), e);
      }
    }

    return delegate;
  }

  // Entry point for operations; it forwards to the caching getDelegate.
  public HttpRequesterConfig toDelegateConfig(String basePath) {
    return getDelegate(basePath);
  }
}
