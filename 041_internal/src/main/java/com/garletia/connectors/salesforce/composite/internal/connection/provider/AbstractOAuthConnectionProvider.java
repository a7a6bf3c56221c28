/*
 * Base class for the OAuth connection providers. It builds, starts and stops the single HTTP
 * client that the provider's connections use, and it offers helpers for loading keystores,
 * detecting mutual TLS and deriving base URLs. initialise turns the proxy, timeout and TLS
 * parameters into a client configuration, starts the client and wraps it in an HttpClientService.
 * dispose stops the client. Subclasses reach the service through getHttpClientService and use the
 * two transformers to encode requests and decode JSON replies.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.param.HttpClientParams;
import com.garletia.connectors.salesforce.composite.internal.connection.param.ProxyParams;
import com.garletia.connectors.salesforce.composite.internal.service.http.client.HttpClientService;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToMap;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToURLEncodedNameValuePairsInputStream;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.inject.Inject;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.client.proxy.ProxyConfigBuilder;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;
import org.mule.runtime.http.api.tcp.TcpClientSocketPropertiesBuilder;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;

public abstract class AbstractOAuthConnectionProvider extends ConnectorConnectionProvider<SalesforceCompositeConnection>
    implements Initialisable, Disposable {

  @Parameter
  @Placement(tab = "Security", order = 1)
  @DisplayName("TLS configuration")
  @Summary("If the HTTPS was configured as protocol, then the user needs to configure at least the keystore configuration")
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @ExcludeFromConnectivitySchema
  protected TlsContextFactory tlsContextFactory;

  @RefName
  private String configName;

  @ParameterGroup(name = "Proxy")
  @Placement(order = 3)
  private ProxyParams proxyParams;

  @ParameterGroup(name = "Http Client Configuration")
  @Placement(order = 1)
  private HttpClientParams httpClientParams;

  @Inject
  private HttpService httpService;

  private static final String HTTP = "http";
  private static final String HTTPS = "https";
  private static final String TLS_1_2 = "TLSv1.2";
  private static final String BASE_URL_END_FIELD = "/services";

  /**
   * Converters shared with subclasses: one turns a JSON reply into a map, the other turns a map
   * into a URL-encoded form body.
   */
  protected final Transformer<InputStream, Map<String, Object>> inputStreamToMapTransformer = new JsonInputStreamToMap();
  protected final Transformer<Map<String, Object>, InputStream> mapToInputStreamTransformer =
      new MapToURLEncodedNameValuePairsInputStream();

  /**
   * Both fields are null until initialise runs.
   */
  private HttpClient httpClient;
  private HttpClientService httpClientService;

  /**
   * Opens the keystore from a URL, an absolute file path or a classpath resource.
   */
  protected InputStream getKeyStoreResourceStream(String keyStoreName)
      throws IOException, NoSuchAlgorithmException, KeyManagementException {
    InputStream keyStoreStream;
    if (keyStoreName.contains(HTTP) || keyStoreName.contains(HTTPS)) {
      URL url = new URL(keyStoreName);

      keyStoreStream = url.openConnection().getInputStream();

    } else {
      Path filePath = Paths.get(keyStoreName);
      // Absolute paths are read from disk. Relative names are looked up on the thread's context
      // class loader, which returns null when no such resource exists.
      if (filePath.isAbsolute()) {
        keyStoreStream = new FileInputStream(keyStoreName);
      } else {
        keyStoreStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(keyStoreName);
      }

    }
    return keyStoreStream;
  }

  @Override
  public void initialise() throws InitialisationException {
    // The TLS factory is initialised first so that it is ready when it is passed to the client
    // builder below.
    LifecycleUtils.initialiseIfNeeded(tlsContextFactory);
    final HttpClientConfiguration.Builder httpClientConfigurationBuilder =
        new HttpClientConfiguration.Builder().setName(configName);

    // A proxy is set only when a non-blank host is given. Credentials are added only when both the
    // username and the password are non-blank.
    if (proxyParams != null && StringUtils.isNotBlank(proxyParams.getProxyHost())) {
      final ProxyConfigBuilder proxyConfigBuilder = ProxyConfig.builder();
      proxyConfigBuilder.host(proxyParams.getProxyHost()).port(proxyParams.getProxyPort());
      if (StringUtils.isNotBlank(proxyParams.getProxyUsername()) && StringUtils.isNotBlank(proxyParams.getProxyPassword())) {
        proxyConfigBuilder.username(proxyParams.getProxyUsername()).password(proxyParams.getProxyPassword());
      }
      httpClientConfigurationBuilder.setProxyConfig(proxyConfigBuilder.build());
    }

    final TcpClientSocketPropertiesBuilder tcpClientSocketPropertiesBuilder = TcpClientSocketProperties.builder();
    // Each timeout is converted to milliseconds with its own unit; for example, 30 SECONDS becomes
    // 30000. A connection timeout of 0 is passed as -1 instead, and a null value leaves the
    // builder default in place.
    if (httpClientParams.getConnectionTimeout() != null) {
      tcpClientSocketPropertiesBuilder
          .connectionTimeout(httpClientParams.getConnectionTimeout() == 0 ? -1
              : (int) httpClientParams.getConnectionTimeoutUnit().toMillis(httpClientParams.getConnectionTimeout()));
    }
    if (httpClientParams.getResponseTimeout() != null) {
      tcpClientSocketPropertiesBuilder
          .clientTimeout((int) httpClientParams.getResponseTimeoutUnit().toMillis(httpClientParams.getResponseTimeout()));
    }
    httpClientConfigurationBuilder.setClientSocketProperties(tcpClientSocketPropertiesBuilder.build());

    // The client is built with the same TLS factory and started at once. It is then wrapped
    // together with the HTTP client parameters to send requests.
    httpClient = httpService.getClientFactory().create(httpClientConfigurationBuilder.setTlsContextFactory(tlsContextFactory)
        .build());
    httpClient.start();
    httpClientService = new HttpClientService(httpClient, httpClientParams);

  }

  @Override
  public void dispose() {

    // Only the client is stopped. The service reference is dropped, so getHttpClientService
    // returns null afterwards.
    if (httpClient != null) {
      httpClient.stop();
    }
    if (httpClientService != null) {
      httpClientService = null;
    }
  }

  protected HttpClientService getHttpClientService() {
    return httpClientService;
  }

  protected HttpClient getHttpClient() {
    return httpClient;
  }

  /**
   * Mutual TLS means a keystore is configured and no truststore is. Any truststore, or no TLS
   * factory at all, selects the plain connection.
   */
  protected boolean isMutualTlsEnabled() {
    return tlsContextFactory != null && !tlsContextFactory.isTrustStoreConfigured() && tlsContextFactory.isKeyStoreConfigured();
  }

  protected String computeBaseUrl(String url) {
    return url.substring(0, url.lastIndexOf(BASE_URL_END_FIELD));
  }
}
