/*
 * Base for organization-service SOAP clients: it checks the environment on construction, builds
 * Apache CXF proxies, and can also build a Mule HTTP client from the same settings. The
 * constructor rejects a blank username, an old Java version and a restricted AES key length,
 * defaults the connection timeout to 60000 and applies the CN-check choice. createSoapClient is a
 * template: the subclass creates the proxy, this class adds logging and the CN-check flag, then
 * the subclass tests it. Subclasses build proxies with getNewClientInstance, which gives each
 * client its own Bus whose conduit configurer applies redirects, timeouts and proxy settings from
 * the shared credentials.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.AdvancedParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.Credentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.DynamicsCrmConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.FetchExpression;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ExceptionUtilsCRM;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.HttpClientService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;

import jodd.util.StringUtil;

import org.apache.commons.lang3.JavaVersion;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.EndpointImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.apache.cxf.transport.common.gzip.GZIPInInterceptor;
import org.apache.cxf.transport.common.gzip.GZIPOutInterceptor;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transport.http.HTTPConduitConfigurer;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.apache.cxf.ws.policy.PolicyEngine;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.lifecycle.CreateException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.client.proxy.ProxyConfigBuilder;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;
import org.mule.runtime.http.api.tcp.TcpClientSocketPropertiesBuilder;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class DynamicsCRMSoapClientProvider {

  /**
   * System property whose value, when set, lists the TLS protocols the Mule HTTP client enables.
   */
  private static final String HTTPS_PROTOCOLS_SYSTEM_PROPERTY_KEY = "https.protocols";

  private static final String HTTP_CLIENT_CONFIG = "httpClientConfig";

  /**
   * Shared with subclasses; the constructor may write a default connection timeout into its
   * advanced params, and conduit and HTTP client setup read it later.
   */
  protected Credentials credentials;
  protected boolean policyEngineEnabled;
  protected WebServiceFeature[] features;
  private static final Log log = LogFactory.getLog(DynamicsCRMSoapClientProvider.class);
  protected static final Pattern urlPattern = Pattern
      .compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
          + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
          + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
          Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

  private HttpService httpService;

  public DynamicsCRMSoapClientProvider(Credentials credentials, boolean policyEngineEnabled,
                                       HttpService httpService, WebServiceFeature... features) throws ConnectionException {
    this.credentials = credentials;
    this.policyEngineEnabled = policyEngineEnabled;
    this.features = features;
    this.httpService = httpService;

    if (StringUtil.isBlank(credentials.getUsername())) {
      throw new DynamicsCRMException("'Username's is mandatory.", DynamicsCRMErrorType.INVALID_CREDENTIALS);
    }

    if (!SystemUtils.isJavaVersionAtLeast(JavaVersion.JAVA_1_7)) {
      throw new DynamicsCRMException("Java 1.7 or later is needed in order to run the 'Microsoft Dynamics CRM'  connector.",
          DynamicsCRMErrorType.INVALID_JDK_VERSION);
    }

    String jceNotInstalledErrorMessage =
        "Java Cryptography Extensions are not installed. The JCE package is required "
            + "to allow the Connector to use HTTPS to communicate securely with CRM. Please install JCE for your Java version "
            + "from the Sun website: http://www.oracle.com/technetwork/java/javase/downloads/index.html";
    try {
      // A maximum AES key length of 128 means the JVM's crypto policy is restricted, so
      // construction fails; an unlimited policy reports a larger value and passes.
      if (Cipher.getMaxAllowedKeyLength("AES") == 128) {
        throw new DynamicsCRMException(jceNotInstalledErrorMessage, DynamicsCRMErrorType.UNKNOWN);
      }
    } catch (NoSuchAlgorithmException e) {
      throw new DynamicsCRMException(jceNotInstalledErrorMessage, DynamicsCRMErrorType.INVALID_CRYPTOGRAPHIC_ALGORITHM, e);
    }
    // The default is written into the credentials object itself, so configureHttpConduit and
    // createHttpClient later see 60000 instead of null; an explicit value, including 0, is kept.
    if (credentials.getAdvancedParams().getConnectionTimeout() == null) {
      credentials.getAdvancedParams().setConnectionTimeout(60000);
    }
    // One of the two utility calls runs on every construction, so the setting is reapplied from
    // this provider's flag each time.
    if (credentials.isDisableCnCheck()) {
      DynamicsCrmConnectionUtils.disableCnCheckInHttpsURLConnection();
    } else {
      DynamicsCrmConnectionUtils.restoreCnCheckInHttpsURLConnection();
    }
  }

  public IOrganizationService createSoapClient() throws ConnectionException {
    // Subclass hook; it must return a CXF-backed proxy, since ClientProxy.getClient is applied to
    // the result next.
    IOrganizationService client = createOrganizationServiceClient();

    final Client cxfClient = org.apache.cxf.frontend.ClientProxy.getClient(client);
    // The interceptors are added before the connectivity test, so the test request and response
    // are logged too.
    if (credentials.getAdvancedParams().isEnableLogging()) {
      cxfClient.getInInterceptors().add(new LoggingInInterceptor());
      cxfClient.getOutInterceptors().add(new LoggingOutInterceptor());
    }
    if (credentials.isDisableCnCheck()) {
      cxfClient.getRequestContext().put("AuthenticationPolicy.DisableCnCheck", true);
    }
    // Runs last; if it throws, no client is returned, so a caller only receives a proxy that has
    // answered the test query.
    testClientConnectivity(client, credentials.getOrganizationServiceUrl());
    return client;
  }

  protected abstract IOrganizationService createOrganizationServiceClient() throws ConnectionException;

  protected abstract void testClientConnectivity(IOrganizationService client, String organizationServiceUrl)
      throws ConnectionException;

  private OrganizationService getNewServiceInstance(final Bus bus, URL organizationServiceWsdlUrl) {

    // CXF binds a new JAX-WS service to the thread's default bus. The given bus is installed for
    // the construction, and the previous one is put back in finally even on failure, so the
    // calling thread keeps its own bus.
    final Bus originalBus = BusFactory.getAndSetThreadDefaultBus(bus);
    try {
      return new OrganizationService(organizationServiceWsdlUrl);
    } catch (Exception e) {
      // A handshake failure anywhere in the cause chain becomes a certificate error; every other
      // failure is reported as a connectivity problem with the WSDL URL.
      SSLHandshakeException sslHandshakeException =
          ExceptionUtilsCRM.getFirstOccurenceOfType(e, SSLHandshakeException.class);
      if (sslHandshakeException != null) {
        throw new DynamicsCRMException("SSL certificate error when connecting to: " + organizationServiceWsdlUrl,
            DynamicsCRMErrorType.INVALID_CERTIFICATE,
            e);
      }
      throw new DynamicsCRMException("Unable to build the service client from: " + organizationServiceWsdlUrl,
          DynamicsCRMErrorType.CONNECTIVITY, e);
    } finally {
      BusFactory.setThreadDefaultBus(originalBus);
    }
  }

  Document getOrganizationServiceWsdl(URL organizationServiceWsdlUrl) throws ConnectionException {
    log.debug("Getting WSDL to configure WS from: " + organizationServiceWsdlUrl.toString());
    HttpURLConnection connection = null;
    InputStream xml = null;
    try {
      // A null result from the utility means a direct connection without a proxy.
      Proxy proxy = DynamicsCrmConnectionUtils.createProxyConnection(credentials.getProxySettingsParams());

      connection = (proxy != null) ? (HttpURLConnection) organizationServiceWsdlUrl.openConnection(proxy)
          : (HttpURLConnection) organizationServiceWsdlUrl.openConnection();
      connection.setRequestMethod("GET");
      connection.setRequestProperty("Accept", "application/xml");

      // HttpURLConnection throws FileNotFoundException here for a 404 or 410 response, and the
      // handler below maps it to INVALID_URL.
      xml = connection.getInputStream();

      DocumentBuilder db = getSafeDocumentBuilder();
      return db.parse(xml);
    } catch (ConnectException ce) {
      throw new ConnectionException(ce.getMessage() + " " + organizationServiceWsdlUrl.toString(), ce);
    } catch (UnknownHostException uhe) {
      throw new DynamicsCRMException("Unknown host " + uhe.getMessage(), DynamicsCRMErrorType.INVALID_URL, uhe);
    } catch (FileNotFoundException fnfEx) {
      throw new DynamicsCRMException("The url does not exist " + fnfEx.getMessage(), DynamicsCRMErrorType.INVALID_URL, fnfEx);
    } catch (javax.net.ssl.SSLHandshakeException e) {
      throw new DynamicsCRMException("SSL certificate error when connecting to: " + organizationServiceWsdlUrl.toString(),
          DynamicsCRMErrorType.INVALID_CERTIFICATE,
          e);
    } catch (SocketTimeoutException e) {
      // The timeout is logged here because the thrown exception does not carry it as a cause.
      log.error(e);
      throw new DynamicsCRMException("Connection/read timeout! "
          + "Consider adjusting the connection/read timeout value",
          DynamicsCRMErrorType.CONNECTIVITY);
    } catch (IOException ioEx) {
      throw new DynamicsCRMException(ioEx.getMessage(), DynamicsCRMErrorType.UNKNOWN, ioEx);
    } catch (SAXException | ParserConfigurationException e) {
      throw new DynamicsCRMException("Error when parsing document from: " + organizationServiceWsdlUrl.toString(),
          DynamicsCRMErrorType.UNKNOWN, e);
    } finally {
      // The stream is closed before disconnecting; a failed close is only logged, so it cannot
      // replace the result or the original exception.
      if (xml != null) {
        try {
          xml.close();
        } catch (IOException e) {
          log.debug(e);
        }
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private DocumentBuilder getSafeDocumentBuilder() throws ParserConfigurationException {
    DocumentBuilderFactory dbf =
        DocumentBuilderFactory.newInstance();
    // Holds the feature being set, so the log message names the one the parser rejected.
    String FEATURE = null;
    try {
      // Rejecting any DOCTYPE and turning off external entities, external DTD loading, XInclude
      // and entity expansion keeps the WSDL parse from resolving content outside the fetched
      // document.
      FEATURE = "http://apache.org/xml/features/disallow-doctype-decl";
      dbf.setFeature(FEATURE, true);
      FEATURE = "http://xml.org/sax/features/external-general-entities";
      dbf.setFeature(FEATURE, false);
      FEATURE = "http://xml.org/sax/features/external-parameter-entities";
      dbf.setFeature(FEATURE, false);
      FEATURE = "http://apache.org/xml/features/nonvalidating/load-external-dtd";
      dbf.setFeature(FEATURE, false);
      dbf.setXIncludeAware(false);
      dbf.setExpandEntityReferences(false);
    } catch (ParserConfigurationException e) {
      log.info("ParserConfigurationException was thrown. The feature '" + FEATURE
          + "' is probably not supported by your XML processor.");
      // Rethrown so getOrganizationServiceWsdl reports it as a parse error for the URL.
      throw e;
    }
    return dbf.newDocumentBuilder();
  }

  /**
   * The features are forwarded to the service's custom binding port.
   */
  IOrganizationService getNewClientInstance(URL organizationServiceWsdlUrl, boolean policyEngineEnabled,
                                            WebServiceFeature... features) {
    // Each call creates a fresh bus, so the policy flag and conduit configurer chosen here belong
    // to this client alone.
    final Bus bus = getNewBusForClient(policyEngineEnabled);
    IOrganizationService client =
        getNewServiceInstance(bus, organizationServiceWsdlUrl).getCustomBindingIOrganizationService(features);

    final Client cxfClient = org.apache.cxf.frontend.ClientProxy.getClient(client);

    ((EndpointImpl) (cxfClient.getEndpoint())).setBus(bus);
    // The GZIP interceptors decode compressed responses, while setting the request-context key to
    // NO keeps outgoing requests uncompressed.
    cxfClient.getInInterceptors().add(new GZIPInInterceptor());
    cxfClient.getOutInterceptors().add(new GZIPOutInterceptor());
    ((BindingProvider) client).getRequestContext().put(GZIPOutInterceptor.USE_GZIP_KEY,
                                                       GZIPOutInterceptor.UseGzip.NO);
    return client;
  }

  private Bus getNewBusForClient(boolean policyEngineEnabled) {
    Bus bus = BusFactory.newInstance().createBus();
    DynamicsCrmConnectionUtils.configurePolicies(bus, credentials.getProxySettingsParams());

    // CXF consults the bus's HTTPConduitConfigurer when it creates a conduit, so every conduit of
    // this client passes through configureHttpConduit and picks up the current credentials.
    class CustomHTTPConduitConfigurer implements HTTPConduitConfigurer {

      @Override
      public void configure(String name, String address, final HTTPConduit c) {
        configureHttpConduit(c);
      }


    }

    bus.setExtension(new CustomHTTPConduitConfigurer(), HTTPConduitConfigurer.class);
    ((PolicyEngine) (bus.getExtension(PolicyEngine.class))).setEnabled(policyEngineEnabled);
    return bus;
  }

  protected void configureHttpConduit(final HTTPConduit httpConduit) {
    // A conduit may have no client policy yet; one is created first so that the setters below have
    // a policy to write to.
    HTTPClientPolicy policy = httpConduit.getClient();

    if (policy == null) {
      httpConduit.setClient(new HTTPClientPolicy());
    }

    httpConduit.getClient().setAutoRedirect(true);

    // Only disables the check; with the flag off, the conduit is left as it is.
    if (credentials.isDisableCnCheck()) {
      DynamicsCrmConnectionUtils.disableCnCheck(httpConduit);
    }

    // Reads the timeout that the constructor defaulted, so it is 60000 unless one was configured.
    DynamicsCrmConnectionUtils.setConnectionTimeout(httpConduit, credentials.getAdvancedParams().getConnectionTimeout());
    DynamicsCrmConnectionUtils.setReadTimeout(httpConduit, credentials.getAdvancedParams().getReadTimeout());
    DynamicsCrmConnectionUtils.setProxyConnection(httpConduit, credentials.getProxySettingsParams());

  }

  private HttpClient createHttpClient(ProxySettingsParams proxySettingsParams, AdvancedParams oAuthAdvancedParams,
                                      HttpService httpService) {

    HttpClientConfiguration.Builder httpClientConfigurationBuilder = new HttpClientConfiguration.Builder().setName(HTTP_CLIENT_CONFIG);

    // A proxy is set only for a non-blank host; proxy credentials are added only when both the
    // username and the password are non-blank.
    if (proxySettingsParams != null && StringUtils.isNotBlank(proxySettingsParams.getProxyHost())) {
      ProxyConfigBuilder proxyConfigBuilder = ProxyConfig.builder();
      proxyConfigBuilder.host(proxySettingsParams.getProxyHost())
          .port(proxySettingsParams.getProxyPort());

      if (StringUtils.isNotBlank(proxySettingsParams.getProxyUsername())
          && StringUtils.isNotBlank(proxySettingsParams.getProxyPassword())) {
        proxyConfigBuilder.username(proxySettingsParams.getProxyUsername())
            .password(proxySettingsParams.getProxyPassword());
      }

      httpClientConfigurationBuilder.setProxyConfig(proxyConfigBuilder.build());
    }

    if (oAuthAdvancedParams != null) {
      TcpClientSocketPropertiesBuilder tcpClientSocketPropertiesBuilder = TcpClientSocketProperties.builder();

      // For example, a configured 0 becomes -1 below while 60000 passes through unchanged; a null
      // timeout leaves the builder's default.
      Integer connectionTimeout = oAuthAdvancedParams.getConnectionTimeout();
      if (connectionTimeout != null) {

        // HTTP Client Socket properties defines 0 value as no timeout.
        if (connectionTimeout == 0) {
          connectionTimeout = -1;
        }
        tcpClientSocketPropertiesBuilder.connectionTimeout(connectionTimeout);
      }

      // The read timeout is passed on as the client timeout unchanged, with no special case for 0.
      if (oAuthAdvancedParams.getReadTimeout() != null) {
        tcpClientSocketPropertiesBuilder.clientTimeout(oAuthAdvancedParams.getReadTimeout());
      }

      httpClientConfigurationBuilder.setClientSocketProperties(tcpClientSocketPropertiesBuilder.build());
    }

    // When the property is unset the client keeps the default TLS settings; when it is set, its
    // value goes to enabledProtocols as it is.
    String httpProtocolsListAsString = System.getProperty(HTTPS_PROTOCOLS_SYSTEM_PROPERTY_KEY);
    if (httpProtocolsListAsString != null) {
      TlsContextFactory tlsContextFactory;
      try {
        tlsContextFactory = TlsContextFactory.builder().enabledProtocols(httpProtocolsListAsString).build();
      } catch (CreateException e) {
        throw new DynamicsCRMException("Failed configuring the Http Client for Dynamics CRM API",
                                       DynamicsCRMErrorType.CONNECTIVITY, e);
      }
      httpClientConfigurationBuilder.setTlsContextFactory(tlsContextFactory);
    }

    return httpService.getClientFactory().create(httpClientConfigurationBuilder.build());
  }

  /**
   * Builds a Mule HTTP client from the same proxy and advanced params that the SOAP conduits use,
   * wrapped in an HttpClientService.
   */
  HttpClientService createHttpClientService() {
    HttpClient httpClient = createHttpClient(credentials.getProxySettingsParams(),
                                             credentials.getAdvancedParams(),
                                             httpService);
    return new HttpClientService(httpClient);
  }

  void callSimpleQueryToTestConnection(IOrganizationService client)
      throws IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage {
    FetchExpression query = new FetchExpression();
    try {
      // The query is loaded from the class path through the runtime class's loader, so it is
      // resolved through the subclass's loader.
      String fetchXml = DynamicsCrmUtils.getXmlAsString(getClass().getClassLoader().getResourceAsStream("fetch-account.xml"));
      query.setQuery(fetchXml);
    } catch (IOException | SAXException | TransformerException | ParserConfigurationException e) {
      log.error(e);
      // Resource and parse failures are turned into the service fault type, so callers handle one
      // checked exception; the original cause is only logged.
      throw new IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage("Query file not found or is corrupted");

    }
    // The result is discarded; testClientConnectivity only cares whether this call throws.
    client.retrieveMultiple(query);
  }

}
