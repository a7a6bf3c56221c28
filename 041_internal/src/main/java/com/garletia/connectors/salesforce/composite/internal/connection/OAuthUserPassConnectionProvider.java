/*
 * Opens connections by running an OAuth username-password grant against a configured token
 * endpoint. initialise builds and starts one HTTP client from the TLS, proxy and timeout settings,
 * then wraps it in an HttpClientService. connect sends form-encoded credentials through that
 * service, parses the JSON reply into a map and hands the map and the service to a new connection.
 * initialise must therefore run before connect, and dispose stops the client that every connection
 * from this provider shares.
 */
package com.garletia.connectors.salesforce.composite.internal.connection;

import com.garletia.connectors.salesforce.composite.internal.connection.param.HttpClientParams;
import com.garletia.connectors.salesforce.composite.internal.connection.param.OAuthUserPassParams;
import com.garletia.connectors.salesforce.composite.internal.connection.param.ProxyParams;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.service.http.client.HttpClientService;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToMap;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToURLEncodedNameValuePairsInputStream;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.HttpHeaders;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.client.proxy.ProxyConfigBuilder;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;
import org.mule.runtime.http.api.tcp.TcpClientSocketPropertiesBuilder;

@Alias("oauth-user-pass")
@DisplayName("OAuth Username Password")
public class OAuthUserPassConnectionProvider extends ConnectorConnectionProvider<SalesforceCompositeConnection>
  implements CachedConnectionProvider<SalesforceCompositeConnection>, Initialisable, Disposable {

  /**
   * Supplied by the runtime and used only in initialise to reach the client factory.
   */
  @Inject
  private HttpService httpService;
  /**
   * Created and started in initialise and stopped in dispose; it stays null until initialise gets
   * that far.
   */
  private HttpClient httpClient;
  /**
   * Wraps httpClient and is passed to each connection, so all connections reuse one underlying
   * client.
   */
  private HttpClientService httpClientService;

  @ParameterGroup(name = "Connection")
  @Placement(order = 1)
  private OAuthUserPassParams oAuthUserPassParams;

  @Parameter
  @Placement(tab = "Security", order = 1)
  @DisplayName("TLS configuration")
  @Summary("If the HTTPS was configured as protocol, then the user needs to configure at least the keystore configuration")
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  protected TlsContextFactory tlsContextFactory;

  /**
   * Becomes the name of the HTTP client built in initialise.
   */
  @RefName
  private String configName;

  @ParameterGroup(name = "Proxy")
  @Placement(order = 2)
  private ProxyParams proxyParams;
  @ParameterGroup(name = "Http Client Configuration")
  @Placement(order = 1)
  private HttpClientParams httpClientParams;

  /**
   * Turns the credential map into a form-encoded request body for the token call.
   */
  private final Transformer<Map<String, Object>, InputStream> mapToInputStreamTransformer = new MapToURLEncodedNameValuePairsInputStream();
  /**
   * Parses the token endpoint's JSON reply into the map that connections receive.
   */
  private final Transformer<InputStream, Map<String, Object>> inputStreamToMapTransformer = new JsonInputStreamToMap();

  @Override
  public void dispose() {
    // The null check lets dispose run even when initialise failed before the client was created.
    if (httpClient != null) {
      httpClient.stop();
    }
    if (httpClientService != null) {
      httpClientService = null;
    }
  }

  @Override
  public void initialise() throws InitialisationException {

    LifecycleUtils.initialiseIfNeeded(tlsContextFactory);

    HttpClientConfiguration.Builder httpClientConfigurationBuilder = new HttpClientConfiguration.Builder().setName(configName);


    // A proxy is configured only when a non-blank host is given; otherwise the client connects
    // directly.
    if (proxyParams != null && StringUtils.isNotBlank(proxyParams.getProxyHost())) {
      ProxyConfigBuilder proxyConfigBuilder = ProxyConfig.builder();
      proxyConfigBuilder.host(proxyParams.getProxyHost()).port(proxyParams.getProxyPort());
      // Credentials are added only when both username and password are non-blank; if either is
      // missing the proxy is used without them.
      if (StringUtils.isNotBlank(proxyParams.getProxyUsername()) && StringUtils.isNotBlank(proxyParams.getProxyPassword())) {
        proxyConfigBuilder.username(proxyParams.getProxyUsername()).password(proxyParams.getProxyPassword());
      }
      httpClientConfigurationBuilder.setProxyConfig(proxyConfigBuilder.build());
    }

    // Prepare data for the HTTP client
    TcpClientSocketPropertiesBuilder tcpClientSocketPropertiesBuilder = TcpClientSocketProperties.builder();
    // A null timeout leaves the socket default in place. Zero is passed on as -1 rather than 0,
    // and any other value is converted to milliseconds and cast to int, e.g. 30 SECONDS becomes
    // 30000.
    if (httpClientParams.getConnectionTimeout() != null) {

      tcpClientSocketPropertiesBuilder.connectionTimeout(httpClientParams.getConnectionTimeout() == 0 ? -1
          : (int) httpClientParams.getConnectionTimeoutUnit().toMillis(httpClientParams.getConnectionTimeout()));
    }

    // Unlike the connection timeout, zero has no special case here and is passed through as 0; 2
    // MINUTES becomes 120000.
    if (httpClientParams.getResponseTimeout() != null) {
      tcpClientSocketPropertiesBuilder
          .clientTimeout((int) httpClientParams.getResponseTimeoutUnit().toMillis(httpClientParams.getResponseTimeout()));

    }

    httpClientConfigurationBuilder.setClientSocketProperties(tcpClientSocketPropertiesBuilder.build());

    // The TLS factory is set even when null, and the client has to be started before any request
    // goes through it.
    httpClient = httpService.getClientFactory().create(httpClientConfigurationBuilder.setTlsContextFactory(tlsContextFactory).build());
    httpClient.start();

    // The service is built only after the client has started, so connect never sends through a
    // client that is not running.
    httpClientService = new HttpClientService(httpClient, httpClientParams);
  }

  @Override
  public SalesforceCompositeConnection connect() {
    Map<String, Object> responseAsMap;
    // try-with-resources closes the response stream once parsing finishes, even when parsing
    // throws.
    try (InputStream responseStream = getAuthenticationResult()) {
      responseAsMap = inputStreamToMapTransformer.transform(responseStream);
    } catch (IOException | TimeoutException exception) {
      // I/O and timeout failures become CONNECTIVITY errors that keep the original message and
      // cause.
      throw new ModuleException(exception.getMessage(), CompositeErrorType.CONNECTIVITY, exception);
    }

    // An "error" key in the reply means the login was rejected; that reply's details are not
    // copied into the exception.
    if (responseAsMap.containsKey("error")) {
      throw new ModuleException("Unable to login!", CompositeErrorType.CONNECTIVITY);
    }

    // The connection type depends only on whether TLS was configured. Both types receive the full
    // token reply and the shared service.
    return isMutualTlsEnabled() ? new MutualTlsCompositeConnection(responseAsMap, httpClientService, null)
        : new SalesforceCompositeConnectionImpl(responseAsMap, httpClientService, null);
  }

  /**
   * Builds the password-grant form from the connection parameters and returns the raw reply body,
   * which the caller must close.
   */
  private InputStream getAuthenticationResult() throws IOException, TimeoutException {
    Map<String, Object> basicAuthParams = new HashMap<String, Object>();
    basicAuthParams.put("client_id", oAuthUserPassParams.getConsumerKey());
    basicAuthParams.put("client_secret", oAuthUserPassParams.getConsumerSecret());
    basicAuthParams.put("username", oAuthUserPassParams.getUsername());
    basicAuthParams.put("grant_type", "password");

    // A non-blank security token is appended directly to the password, e.g. password "abc" and
    // token "XYZ" are sent as "abcXYZ".
    if (StringUtils.isNotBlank(oAuthUserPassParams.getSecurityToken())) {
      basicAuthParams.put("password", oAuthUserPassParams.getPassword() + oAuthUserPassParams.getSecurityToken());
    } else {
      basicAuthParams.put("password", oAuthUserPassParams.getPassword());
    }
    InputStream authRequestBody = mapToInputStreamTransformer.transform(basicAuthParams);
    Map<String, String> headers = new HashMap<>();
    // The header matches the form encoding produced by mapToInputStreamTransformer.
    headers.put("Content-Type", HttpHeaders.Values.APPLICATION_X_WWW_FORM_URLENCODED.toString());

    return httpClientService.sendRequest(oAuthUserPassParams.getTokenEndpoint(), HttpConstants.Method.POST, authRequestBody, headers).getContent();
  }

  private boolean isMutualTlsEnabled() {
    // The presence of any TLS configuration is the only thing checked.
    return tlsContextFactory != null;
  }
}
