/*
 * Base for the connector's connection providers. initialise parses the base URL into protocol,
 * host, port and path and prepares TLS. connect then builds CitizenHttpExtensionClient instances
 * around an HTTP client shared per configuration id, plus the Authentication from the subclass
 * hook createAuthentication. initialise must run before connect, which relies on the parsed fields
 * and tlsContext. validate runs the optional connectivity test against the base URL, and dispose
 * releases the shared client.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import static org.mule.runtime.api.connection.ConnectionValidationResult.failure;
import static org.mule.runtime.api.connection.ConnectionValidationResult.success;
import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;
import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;
import static org.mule.runtime.core.api.lifecycle.LifecycleUtils.initialiseIfNeeded;
import static org.mule.runtime.http.api.HttpConstants.Protocol.HTTP;
import static org.mule.runtime.http.api.HttpConstants.Protocol.HTTPS;
import static org.slf4j.LoggerFactory.getLogger;

import com.garletia.connectors.http.citizen.api.request.CitizenHttpConnectivityValidator;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.extension.http.api.request.validator.ResponseValidatorTypedException;
import org.mule.extension.http.internal.request.HttpRequesterConnectionManager;
import org.mule.extension.http.internal.request.ShareableHttpClient;
import org.mule.extension.http.internal.request.client.DefaultUriParameters;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.tls.TlsContextFactoryBuilder;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.slf4j.Logger;

public abstract class AbstractConnectionProvider implements CachedConnectionProvider<CitizenHttpExtensionClient>, Initialisable,
    Disposable {

  private static final Logger LOGGER = getLogger(AbstractConnectionProvider.class);
  /**
   * The %s is filled with the config ref name, e.g. config name api gives
   * citizen.http.requester.api.
   */
  private static final String NAME_PATTERN = "citizen.http.requester.%s";

  /**
   * Used only when the URL is HTTPS and no tlsContext parameter was given, to build a default TLS
   * context.
   */
  private final TlsContextFactoryBuilder defaultTlsContextFactoryBuilder = TlsContextFactory.builder();

  /**
   * These four fields are derived from baseUrl in initialise and stay null until then.
   */
  private HttpConstants.Protocol protocol;
  private String host;
  private String basePath;
  private Integer port;

  /**
   * The ref name feeds both the configuration id and the HTTP client name.
   */
  @RefName
  private String configName;

  @Inject
  private MuleContext muleContext;
  @Inject
  private HttpService httpService;
  @Inject
  private HttpRequesterConnectionManager connectionManager;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  private TlsContextFactory tlsContext;

  @Parameter
  @DisplayName("Base URL")
  @Example("http://www.sample.example")
  private String baseUrl;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Connectivity Test")
  private CitizenHttpConnectivityValidator connectivityTest;

  @Override
  public void initialise() throws InitialisationException {
    try {
      URL url = new URL(appendSlashToBaseUrlIfNeeded(baseUrl));

      // Any scheme other than https is treated as HTTP.
      protocol = url.getProtocol().equals(HttpConstants.Protocol.HTTPS.getScheme()) ? HttpConstants.Protocol.HTTPS
          : HttpConstants.Protocol.HTTP;
      host = url.getHost();
      basePath = url.getPath();
      port = url.getPort() != -1 ? url.getPort() : protocol.getDefaultPort();

      // A TLS context with a plain http URL is a configuration error and stops initialisation.
      if (protocol.equals(HTTP) && tlsContext != null) {
        throw new InitialisationException(createStaticMessage(
                                                              "TlsContext cannot be configured with protocol HTTP, when using tls:context you must set attribute protocol=\"HTTPS\""),
                                          this);
      }
      // HTTPS without an explicit context gets a default one from the builder, which itself is
      // initialised first.
      if (protocol.equals(HTTPS) && tlsContext == null) {
        initialiseIfNeeded(defaultTlsContextFactoryBuilder);
        tlsContext = defaultTlsContextFactoryBuilder.buildDefault();
      }
      // Both explicit and default contexts are initialised here, before getHttpClientConfiguration
      // hands them to the client.
      if (tlsContext != null) {
        initialiseIfNeeded(tlsContext);
      }

      // The connectivity test is initialised against the Mule context only when one is configured.
      if (connectivityTest != null) {
        initialiseIfNeeded(connectivityTest, true, muleContext);
      }
    } catch (MalformedURLException e) {
      // An unparsable base URL is reported as an initialisation failure.
      throw new InitialisationException(createStaticMessage("Base URL cannot be parsed"), this);
    }
  }

  @Override
  public void dispose() {
    // Uses the same key as connect, so the client shared by this configuration is released.
    connectionManager.disposeClient(getConfigurationId());
  }

  @Override
  public ConnectionValidationResult validate(CitizenHttpExtensionClient client) {
    // With no connectivity test configured, every connection is reported valid.
    if (connectivityTest == null) {
      return success();
    }
    try {
      connectivityTest.validate(client, baseUrl);
      return success();
    } catch (ExecutionException | ResponseValidatorTypedException e) {
      return failure(e.getMessage(), e);
    } catch (InterruptedException e) {
      // The interrupt flag is restored before reporting failure, so callers higher up still see
      // the interruption.
      Thread.currentThread().interrupt();
      return failure(e.getMessage(), e);
    }
  }

  @Override
  public CitizenHttpExtensionClient connect() throws ConnectionException {
    // One shared client is kept per configuration id; the configuration builder is passed as a
    // method reference for the manager to call.
    ShareableHttpClient httpClient = connectionManager.lookupOrCreate(getConfigurationId(), this::getHttpClientConfiguration);
    UriParameters uriParameters = new DefaultUriParameters(protocol, host, port);
    // createAuthentication runs on every connect, so each client gets a fresh Authentication from
    // the subclass.
    CitizenHttpExtensionClient extensionClient = new CitizenHttpExtensionClient(httpClient, uriParameters, createAuthentication(),
                                                                                basePath);
    try {
      // The client must be started before it is returned; a start failure surfaces as a
      // ConnectionException.
      extensionClient.start();
      return extensionClient;
    } catch (MuleException e) {
      throw new ConnectionException(e);
    }
  }

  @Override
  public void disconnect(CitizenHttpExtensionClient client) {
    try {
      client.stop();
    } catch (MuleException e) {
      // Stop failures are only logged, so disconnect never throws.
      if (LOGGER.isWarnEnabled()) {
        LOGGER.warn("Found exception trying to stop http client: " + e.getMessage(), e);
      }
    }
  }

  private String getConfigurationId() {
    // For example, app id app and config name api give app_api, so two configs in one app get
    // different shared clients.
    return muleContext.getConfiguration().getId() + "_" + configName;
  }

  private HttpClientConfiguration getHttpClientConfiguration() {
    // Idle connections time out after 10000 ms, and connections are kept persistent.
    return new HttpClientConfiguration.Builder()
        .setTlsContextFactory(tlsContext)
        .setConnectionIdleTimeout(10000)
        .setUsePersistentConnections(true).setName(String.format(NAME_PATTERN, configName))
        .build();
  }

  /**
   * Subclass hook that decides how each request is authenticated.
   */
  protected abstract Authentication createAuthentication();

  private String appendSlashToBaseUrlIfNeeded(String baseUrl) {
    if (baseUrl != null) {
      if (!baseUrl.endsWith("/")) {
        return baseUrl + "/";
      }
      return baseUrl;
    }
    return null;
  }
}
