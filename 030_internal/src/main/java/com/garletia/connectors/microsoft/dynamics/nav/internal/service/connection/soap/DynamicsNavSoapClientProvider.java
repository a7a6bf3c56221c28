/*
 * Creates and caches Apache CXF dynamic SOAP clients for NAV Page and Codeunit services, and
 * checks that the SOAP endpoint answers. To build a client, the service WSDL is downloaded through
 * the shared HttpClientService into a temporary file, a dynamic JAX-WS client is compiled from
 * that file, and its HTTP conduit is set up with the configured username and password, chunking
 * off, redirects on, and an optional disabled CN check. Error statuses on the WSDL download become
 * DynamicsNavAuthenticationException or DynamicsNavException, which testConnectivity maps to
 * DynamicsNavConnectionException with a short reason.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.Credentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavAuthenticationException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.client.DynamicsNavSoapClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.ws.rs.core.UriBuilder;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.binding.soap.interceptor.Soap11FaultInInterceptor;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.jaxws.endpoint.dynamic.JaxWsDynamicClientFactory;
import org.apache.cxf.transport.http.HTTPConduit;
import org.mule.runtime.core.api.util.ExceptionUtils;
import org.mule.runtime.core.api.util.FileUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class DynamicsNavSoapClientProvider {

  private static final String PAGE = "Page";
  private static final String CODEUNIT = "Codeunit";

  private final Credentials credentials;
  private final HttpClientService httpClientService;
  /**
   * Keys are the type prefix joined to the service name, for example "Page" + "Customer" gives
   * "PageCustomer"; the map is read and written only inside the synchronized getters.
   */
  private Map<String, DynamicsNavSoapClient> wsClients = new HashMap<>();
  /**
   * Request type of the system service's Companies operation, loaded by name through the thread
   * context class loader once the dynamic SystemService client has been created.
   */
  private static final String SYSTEM_SERVICE_INPUT_CLASS = "schemas.dynamics.microsoft.nav.system.Companies";

  public DynamicsNavSoapClientProvider(HttpClientService httpClientService, Credentials credentials) {
    this.credentials = credentials;
    this.httpClientService = httpClientService;
  }

  /**
   * Synchronized, so concurrent callers asking for the same page get one shared client; the WSDL
   * download and compilation run while the lock is held, so a first call blocks other lookups.
   */
  public synchronized DynamicsNavSoapClient getPageClient(String serviceName) {
    String key = PAGE + serviceName;

    if (!wsClients.containsKey(key)) {
      wsClients.put(key, new DynamicsNavSoapClient(createPageClient(serviceName)));
    }

    return wsClients.get(key);
  }

  /**
   * Same caching as pages, under the "Codeunit" prefix so a codeunit and a page with the same name
   * stay separate entries.
   */
  public synchronized DynamicsNavSoapClient getCodeUnitClient(String serviceName) {
    String key = CODEUNIT + serviceName;

    if (!wsClients.containsKey(key)) {
      wsClients.put(key, new DynamicsNavSoapClient(createCodeunitClient(serviceName)));
    }

    return wsClients.get(key);
  }

  private Client createPageClient(String serviceName) {
    return createSoapClient(serviceName, PAGE);
  }

  private Client createCodeunitClient(String serviceName) {
    return createSoapClient(serviceName, CODEUNIT);
  }

  private Client createSoapClient(String serviceName, String serviceType) {
    // Path is SOAP URL, then company, then type, then service name, e.g. company "C", type Page,
    // name "Customer" gives base/C/Page/Customer; an empty type or a null company drops the
    // company segment, which is how testConnectivity reaches SystemService directly under the base
    // URL.
    final String uri = UriBuilder.fromUri(credentials.getSoapUrl())
        .path(serviceType.isEmpty() || credentials.getCompanyName() == null ? "" : credentials.getCompanyName())
        .path(serviceType)
        .path(serviceName).build()
        .toString();

    File file = downloadWsdlToFile(uri);
    // The default CXF bus is shared across the process rather than created per client.
    Bus bus = BusFactory.getDefaultBus();
    JaxWsDynamicClientFactory clientFactory = JaxWsDynamicClientFactory.newInstance(bus);
    // The client is compiled from the local WSDL copy, so fetching the WSDL goes through the
    // shared HTTP client and its authentication and TLS settings.
    Client wsClient = clientFactory.createClient(file.getAbsolutePath());
    configureSoapClient(wsClient);
    return wsClient;
  }

  private void configureSoapClient(Client wsClient) {
    // The cast assumes the endpoint uses CXF's HTTP transport.
    HTTPConduit asyncHTTPConduit = (HTTPConduit) wsClient.getConduit();
    asyncHTTPConduit.getClient().setAllowChunking(false);
    asyncHTTPConduit.getClient().setAutoRedirect(true);
    asyncHTTPConduit.setAuthorization(createAuthorization());

    // Only when the flag is set are TLS parameters replaced; otherwise the conduit keeps its
    // default TLS settings.
    if (credentials.isDisableCnCheck()) {
      TLSClientParameters params = new TLSClientParameters();
      params.setDisableCNCheck(true);
      asyncHTTPConduit.setTlsClientParameters(params);
    }
  }

  private AuthorizationPolicy createAuthorization() {
    AuthorizationPolicy policy = new AuthorizationPolicy();
    policy.setUserName(credentials.getAuthUsername());
    policy.setPassword(credentials.getAuthPassword());
    return policy;

  }

  private File downloadWsdlToFile(String url) {
    try {
      HttpResponse httpResponse = this.httpClientService.sendGet(url);
      checkStatusCode(httpResponse, url);
      // Each created client leaves one temp file behind, removed only when the JVM exits.
      File tmpFile = File.createTempFile("nav", "");
      tmpFile.deleteOnExit();
      FileUtils.copyStreamToFile(httpResponse.getEntity().getContent(), tmpFile);
      return tmpFile;
    } catch (IOException | TimeoutException e) {
      throw new DynamicsNavException("Error getting wsdl from " + url, e);
    }
  }

  private void checkStatusCode(HttpResponse httpResponse, String url) {
    int statusCode = httpResponse.getStatusCode();

    // Any status of 400 or above is handled as an error; lower codes, including redirects, fall
    // through to the copy.
    if (statusCode >= HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode()) {
      throwException(httpResponse, statusCode, url);
    }
  }

  private void throwException(HttpResponse response, int statusCode, String url)
      throws DynamicsNavAuthenticationException {
    HttpConstants.HttpStatus httpStatus = HttpConstants.HttpStatus.getStatusByCode(statusCode);

    // Codes that HttpStatus does not know return null here, so no exception is thrown and the
    // caller carries on.
    if (httpStatus != null) {
      switch (httpStatus) {
        // Both 401 and 403 are reported as authentication failures, using the reason from the SOAP
        // fault in the body.
        case UNAUTHORIZED:
        case FORBIDDEN:
          throw new DynamicsNavAuthenticationException("Access unauthorized. " + extractFaultString(response));
        case INTERNAL_SERVER_ERROR:
          throw new DynamicsNavException("Error getting wsdl: " + extractFaultString(response));
        // Other error codes, such as 404, report only the code and URL without parsing the body.
        default:
          throw new DynamicsNavException("Error getting wsdl with status code: " + statusCode + " from " + url);
      }
    }
  }

  private String extractFaultString(HttpResponse response) {
    InputStream inputStream = response.getEntity().getContent();
    XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
    // DTDs and external entities are turned off before the response body is parsed.
    xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

    try {
      XMLStreamReader stax = xmlInputFactory.createXMLStreamReader(inputStream);
      // Reads the body as a SOAP 1.1 fault and returns its reason text; unparseable XML becomes a
      // DynamicsNavException.
      return Soap11FaultInInterceptor.unmarshalFault(null, stax).getReason();
    } catch (XMLStreamException e) {
      throw new DynamicsNavException("Failed to extract fault String from response", e);
    }
  }

  /**
   * Two stages: a purely syntactic URL check, then a real Companies call on SystemService, which
   * exercises WSDL download, authentication and SOAP invocation.
   */
  public void testConnectivity() throws DynamicsNavConnectionException {
    try {
      new URL(credentials.getSoapUrl());
    } catch (MalformedURLException e) {
      throw new DynamicsNavConnectionException("Soap URL is not a valid URL");
    }

    try {
      Client wsClient = createSoapClient("SystemService", "");
      Object instance = Thread.currentThread().getContextClassLoader().loadClass(SYSTEM_SERVICE_INPUT_CLASS).newInstance();
      wsClient.invokeWrapped("Companies", instance);

    } catch (DynamicsNavAuthenticationException e) {
      throw new DynamicsNavConnectionException(e.getMessage(), e);
    } catch (DynamicsNavException e) {
      throw buildConnectionException(e);
    } catch (Exception e) {
      throw new DynamicsNavConnectionException(e.getMessage(), e);
    }
  }

  /**
   * Searches the whole cause chain, checking UnknownHostException before SSLHandshakeException, so
   * if both appear the host error wins.
   */
  private DynamicsNavConnectionException buildConnectionException(DynamicsNavException e) {
    DynamicsNavConnectionException exception;
    if (ExceptionUtils.containsType(e, UnknownHostException.class)) {
      exception = new DynamicsNavConnectionException("Unknown host", e);
    } else if (ExceptionUtils.containsType(e, SSLHandshakeException.class)) {
      exception = new DynamicsNavConnectionException("Error with SSL Certificate", e);
    } else {
      exception = new DynamicsNavConnectionException("Error trying to connect", e);
    }
    return exception;
  }

  public HttpClientService getHttpClientService() {
    return httpClientService;
  }
}
