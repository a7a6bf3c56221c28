/*
 * Builds Apache HttpClient instances for SharePoint calls. Every variant starts from
 * createHttpClientBuilder, which sets two-minute timeouts, applies system properties, adds an
 * optional proxy with credentials and can relax TLS checks. The NTLM variant then adds a header
 * interceptor and an auth registry whose NTLM scheme is produced with jCIFS messages. The Kerberos
 * variant replaces the request config to prefer Negotiate and registers a SPNEGO factory bound to
 * the given SPN. Each builder is used once and then built.
 */
package com.garletia.connectors.sharepoint.internal.utils;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.error.exception.UnableToCreateHttpClientException;
import com.garletia.connectors.sharepoint.internal.service.security.kerberos.SharepointSPNegoSchemeFactory;
import com.garletia.connectors.sharepoint.internal.service.utils.http.interceptor.RequestSharepointMultiAuthHeader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;
import jcifs.util.Base64;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.auth.NTLMEngine;
import org.apache.http.impl.auth.NTLMEngineException;
import org.apache.http.impl.auth.NTLMScheme;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContextBuilder;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientFactory {

  private static final String INVALID_ENCRYPTION_ALGORITHM = "Invalid encryption algorithm.";
  private static final String UNABLE_TO_HANDLE_KEYSTORE = "Unable to handle keystore.";
  private static final String UNABLE_TO_HANDLE_SECURITY_KEYS = "Unable to handle security keys.";

  private static final Logger logger = LoggerFactory.getLogger(HttpClientFactory.class);

  /**
   * The interceptor is added first so it runs before the other request interceptors. The registry
   * holds only "NTLM", so this client negotiates no other target scheme.
   */
  public CloseableHttpClient createForNTLM(boolean disableCnCheck, ProxySettings proxySettings) {
    HttpClientBuilder httpClientBuilder = createHttpClientBuilder(disableCnCheck, proxySettings);

    httpClientBuilder.addInterceptorFirst(new RequestSharepointMultiAuthHeader());

    Registry<AuthSchemeProvider> authSchemeRegistry = RegistryBuilder.<AuthSchemeProvider>create()
        .register("NTLM", new JCIFSNTLMSchemeFactory())
        .build();
    httpClientBuilder.setDefaultAuthSchemeRegistry(authSchemeRegistry);

    return httpClientBuilder.build();
  }


  public CloseableHttpClient create(boolean disableCnCheck, ProxySettings proxySettings) {
    HttpClientBuilder httpClientBuilder = createHttpClientBuilder(disableCnCheck, proxySettings);

    return httpClientBuilder.build();
  }

  @NotNull
  public HttpClientBuilder createHttpClientBuilder(boolean disableCnCheck, ProxySettings proxySettings) {
    // 2 * 60 * 1000 = 120000 ms, or two minutes, applies to connecting, leasing a pooled
    // connection and waiting on the socket.
    RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(2 * 60 * 1000).setConnectionRequestTimeout(2 * 60 * 1000)
        .setSocketTimeout(2 * 60 * 1000).build();

    // With useSystemProperties, JVM settings such as the system proxy and SSL properties apply. An
    // explicit proxy set below takes precedence over the system proxy.
    HttpClientBuilder httpClientBuilder =
        HttpClients.custom().useSystemProperties().setDefaultRequestConfig(requestConfig);
    addProxySettings(proxySettings, httpClientBuilder);
    if (disableCnCheck) {
      try {
        SSLContextBuilder builder = new SSLContextBuilder();
        // The trust strategy accepts any certificate chain, and NoopHostnameVerifier skips host
        // name matching. Each checked exception is logged, then rethrown as
        // UnableToCreateHttpClientException with a fixed message.
        builder.loadTrustMaterial(null, (chain, authType) -> true);
        SSLConnectionSocketFactory sslConnectionSocketFactory =
            new SSLConnectionSocketFactory(builder.build(), NoopHostnameVerifier.INSTANCE);
        httpClientBuilder.setSSLSocketFactory(sslConnectionSocketFactory);
      } catch (NoSuchAlgorithmException e) {
        logger.error(e.getMessage(), e);
        throw new UnableToCreateHttpClientException(INVALID_ENCRYPTION_ALGORITHM);
      } catch (KeyStoreException e) {
        logger.error(e.getMessage(), e);
        throw new UnableToCreateHttpClientException(UNABLE_TO_HANDLE_KEYSTORE);
      } catch (KeyManagementException e) {
        logger.error(e.getMessage(), e);
        throw new UnableToCreateHttpClientException(UNABLE_TO_HANDLE_SECURITY_KEYS);
      }

    }
    return httpClientBuilder;
  }

  private void addProxySettings(ProxySettings proxySettings, HttpClientBuilder httpClientBuilder) {
    // A proxy is set only when settings exist and the host is non-empty. Credentials are added
    // only when both username and password are non-null.
    if (proxySettings != null && ConnectorUtils.isNotEmpty(proxySettings.getHost())) {
      httpClientBuilder.setProxy(new HttpHost(proxySettings.getHost(), proxySettings.getPort()));
      if (proxySettings.getUsername() != null && proxySettings.getPassword() != null) {
        AuthScope proxyAuthScope = new AuthScope(proxySettings.getHost(), proxySettings.getPort());
        Credentials proxyCredentials;
        // A non-empty NTLM domain selects NTCredentials, with the proxy host passed as the
        // workstation argument. Otherwise basic username and password credentials are used, scoped
        // to the proxy host and port.
        if (!ConnectorUtils.isStringNullOrEmpty(proxySettings.getNtlmDomain())) {
          proxyCredentials = new NTCredentials(proxySettings.getUsername(), proxySettings.getPassword(), proxySettings.getHost(),
                                               proxySettings.getNtlmDomain());
        } else {
          proxyCredentials = new UsernamePasswordCredentials(proxySettings.getUsername(), proxySettings.getPassword());
        }
        CredentialsProvider credsProvider = new BasicCredentialsProvider();
        credsProvider.setCredentials(proxyAuthScope, proxyCredentials);
        httpClientBuilder.setDefaultCredentialsProvider(credsProvider);
      }
    }
  }

  public CloseableHttpClient createForKerberos(String spn, boolean disableCnCheck, ProxySettings proxySettings) {
    HttpClientBuilder httpClientBuilder = createHttpClientBuilder(disableCnCheck, proxySettings);

    // The whole default request config is replaced here, so the two-minute timeouts are restated
    // alongside the Negotiate preference. Changing them in one place does not change the other.
    RequestConfig requestConfig =
        RequestConfig.custom().setConnectTimeout(2 * 60 * 1000).setConnectionRequestTimeout(2 * 60 * 1000)
            .setSocketTimeout(2 * 60 * 1000).setTargetPreferredAuthSchemes(Arrays.asList("Negotiate")).build();
    httpClientBuilder.setDefaultRequestConfig(requestConfig);
    // Only "Negotiate" is registered, and its factory carries the service principal name passed
    // in.
    Registry<AuthSchemeProvider> authSchemeRegistry = RegistryBuilder.<AuthSchemeProvider>create()
        .register("Negotiate", new SharepointSPNegoSchemeFactory(spn))
        .build();
    httpClientBuilder.setDefaultAuthSchemeRegistry(authSchemeRegistry);
    return httpClientBuilder.build();
  }

  /**
   * Each authentication attempt gets a new NTLMScheme backed by a new JCIFSEngine.
   */
  private class JCIFSNTLMSchemeFactory implements AuthSchemeProvider {

    @Override
    public AuthScheme create(final HttpContext context) {
      return new NTLMScheme(new JCIFSEngine());
    }

  }

  /**
   * NTLM negotiation and authentication messages are built with jCIFS and Base64-encoded for the
   * HTTP header exchange.
   */
  private final class JCIFSEngine implements NTLMEngine {

    public static final String INVALID_NTLM_TYPE_2_MESSAGE =
        "Invalid NTLM type 2 message";
    // NTLM negotiate flags sent with the type 1 message
    private static final int TYPE_1_FLAGS = -1610055131;

    JCIFSEngine() {}

    @Override
    public String generateType1Msg(final String domain, final String workstation)
        throws NTLMEngineException {
      // Type 1 combines the fixed flags with the caller's domain and workstation.
      final Type1Message type1Message = new Type1Message(TYPE_1_FLAGS, domain, workstation);
      return Base64.encode(type1Message.toByteArray());
    }

    @Override
    public String generateType3Msg(final String username, final String password,
                                   final String domain,
                                   final String workstation, final String challenge)
        throws NTLMEngineException {
      Type2Message type2Message;
      try {
        // The server challenge arrives Base64-encoded. A parse failure is wrapped as
        // NTLMEngineException.
        type2Message = new Type2Message(Base64.decode(challenge));
      } catch (final IOException exception) {
        throw new NTLMEngineException("Invalid NTLM type 2 message", exception);
      }
      final int type2Flags = type2Message.getFlags();
      // clear the target type (domain / server) flags
      final int type3Flags = type2Flags & ~0x30000;
      // The Type3Message constructor takes password, domain, username and workstation in an order
      // that differs from this method's parameters.
      final Type3Message type3Message = new Type3Message(type2Message, password, domain,
                                                         username, workstation, type3Flags);
      return Base64.encode(type3Message.toByteArray());
    }
  }

}
