/*
 * Builds and owns what every SplunkConnection shares: a basic-auth object made in initialise and a
 * single HTTP client made and started in start. The client is built from the Connection parameter
 * group, the TLS context and configName. connect only checks the host, protocol and credentials
 * before wrapping them with the shared client and auth, so it depends on start having run first.
 * stop halts the client, and dispose drops the client and TLS references. As a
 * CachedConnectionProvider, its connections are cached by the runtime rather than created for each
 * call.
 */
package com.garletia.connectors.splunk.internal.connection.provider;

import com.garletia.connectors.splunk.internal.auth.CreateAuthentication;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.connection.provider.parametergroup.SplunkConnectionParameter;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import javax.inject.Inject;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents type of connection for splunk that is HTTP base connection [CachedConnectionProvider].
 *
 */
public class SplunkConnectionProvider extends ConnectorConnectionProvider<SplunkConnection>
    implements CachedConnectionProvider<SplunkConnection>, Initialisable, Startable, Stoppable, Disposable {

  private static final Logger logger = LoggerFactory.getLogger(SplunkConnectionProvider.class);

  /**
   * Supplies the timeouts, proxy, pooling, streaming and buffer settings that start reads when
   * building the client.
   */
  @ParameterGroup(name = "Connection")
  @Placement(order = 1)
  private SplunkConnectionParameter connectionParams;

  /**
   * protocol
   */
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "Security", order = 1)
  @Parameter
  @Optional(defaultValue = "HTTP")
  @DisplayName("Protocol")
  @Summary("Protocol to use for communication. Valid values are HTTP and HTTPS")
  private HttpConstants.Protocol protocol;

  /**
   * Reference to tlsContext factory.
   */
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "Security", order = 2)
  @Parameter
  @Optional
  @DisplayName("TLS Configuration")
  @Summary("Reference to a TLS config element. This will enable HTTPS for this config")
  private TlsContextFactory tlsContext;

  /**
   * Checked in connect by SplunkUtils.isValidURI and then against protocol; connections prefix
   * every endpoint path with it.
   */
  @Parameter
  @Summary("Splunk Host")
  @Example("http://localhost:8089")
  private String baseUrl;

  /**
   * Used twice: for the basic-auth header built in initialise, and in the form body that
   * SplunkConnection posts to the login endpoint.
   */
  @Parameter
  @Summary("Splunk User Name")
  public String username;

  @Parameter
  @Summary("Splunk Password")
  public String password;

  /**
   * Used as the HTTP client's name, so each configuration's client is labelled by its own config
   * name.
   */
  @RefName
  private String configName;


  @Inject
  private HttpService httpService;

  /**
   * Null until start, then a single instance shared by every connection this provider creates;
   * stopped in stop and cleared in dispose.
   */
  private HttpClient httpClient;

  /**
   * Built once in initialise and handed to each connection, so all requests carry the same basic
   * credentials.
   */
  private HttpAuthentication authentication;

  /**
   * Creates SPLUNK Connection instance from the credentials.
   * 
   * @throws ConnectionException
   */
  @Override
  public SplunkConnection connect() throws ConnectionException {

    // Any failure, including the ConnectionException for a bad host, is rewrapped as a
    // ConnectionException with the same message.
    try {
      // Validation of Connection Parameters
      if (!SplunkUtils.isValidURI(baseUrl))
        throw new ConnectionException("Host should not be Empty or Null");
      SplunkUtils.validateProtocol(baseUrl, protocol);
      SplunkUtils.validateInput(username, "Username should not be Empty or Null");
      SplunkUtils.validateInput(password, "Password should not be Empty or Null");

      // No request is sent here; the login round trip happens only when SplunkConnection.validate
      // runs.
      return new SplunkConnection(baseUrl, username, password, httpClient, authentication);

    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }

  }

  /**
   * Builds the authentication and checks and initialises the TLS context for the configured protocol.
   */

  @Override
  public void initialise() throws InitialisationException {
    logger.info("Initialising Authentication");
    // Built before the TLS checks, so it exists even when a later check throws.
    authentication = CreateAuthentication.createAuth(username, password);
    logger.info("Authentication Initialised");

    // Combining plain HTTP with a TLS context is rejected outright instead of being silently
    // ignored.
    if (protocol.equals(HttpConstants.Protocol.HTTP) && tlsContext != null) {
      logger.error("TlsContext cannot be configured with protocol HTTP, when using tls:context you must set attribute protocol HTTPS");
      throw new InitialisationException(I18nMessageFactory.createStaticMessage("TlsContext cannot be configured with protocol HTTP, when using tls:context you must set attribute protocol HTTPS"),
                                        this);
    }

    // Remaining cases: HTTP without TLS only warns; HTTPS without TLS builds and initialises a
    // default context; HTTPS with a configured context initialises it if it is Initialisable.
    if (protocol.equals(HttpConstants.Protocol.HTTP) && tlsContext == null) {
      logger.warn("using protocol HTTP, connection is not secured");
    } else if (protocol.equals(HttpConstants.Protocol.HTTPS) && tlsContext == null) {
      logger.info("Initialising TLS context with default TLS configuration and using protocol HTTPS");
      tlsContext = TlsContextFactory.builder().buildDefault();
      if (tlsContext instanceof Initialisable) {
        ((Initialisable) tlsContext).initialise();
        logger.info("TlsContext is Initialized with default TLS configuration and using protocol HTTPS");
      }
    } else if (protocol.equals(HttpConstants.Protocol.HTTPS) && tlsContext != null && tlsContext instanceof Initialisable) {
      logger.info("Initialising TLS context with configured TLS configuration and using protocol HTTPS");
      ((Initialisable) tlsContext).initialise();
      logger.info("TlsContext is Initialized with configured TLS configuration and using protocol HTTPS");
    }
  }

  @Override
  public void start() throws MuleException {
    // Under plain HTTP tlsContext is null here, so the client is built without a TLS factory.
    LifecycleUtils.initialiseIfNeeded(tlsContext);

    logger.info("Starting HttpClient");
    // The connection and idle timeouts are passed in milliseconds, converted by the parameter
    // group.
    httpClient = httpService.getClientFactory()
        .create(new HttpClientConfiguration.Builder()
            .setTlsContextFactory(tlsContext)
            .setClientSocketProperties(TcpClientSocketProperties.builder()
                .connectionTimeout(connectionParams.getConnectionTimeoutAsMillis())
                .build())
            .setProxyConfig(connectionParams.getProxyConfig())
            .setMaxConnections(connectionParams.getMaxConnections())
            .setUsePersistentConnections(connectionParams.isUsePersistentConnections())
            .setConnectionIdleTimeout(connectionParams.getConnectionIdleTimeoutAsMillis())
            .setStreaming(connectionParams.isStreamResponse())
            .setResponseBufferSize(connectionParams.getResponseBufferSize())
            .setName(configName).build());

    // The client must be running before any connection's send or sendSource is called.
    httpClient.start();
    logger.info("HttpClient started");
  }

  @Override
  public void stop() throws MuleException {
    // Guards against stop being called when start never created a client.
    if (httpClient != null) {
      logger.info("stopping HttpClient");
      httpClient.stop();
      logger.info("HttpClient stop");
    }
  }

  @Override
  public void dispose() {
    logger.info("disposing TlsContext");
    // Only references are cleared; the client itself was already stopped in stop, and the next
    // start builds a fresh one.
    tlsContext = null;

    logger.info("disposing httpClient");
    httpClient = null;
  }


}
