/*
 * Runs the Dynamics NAV connector end to end against one in-process NAV server, created once for
 * the whole class with port 0, user "nav" and password "secret". Each test builds its Host through
 * host(), which also stores it in the host field. The @After method closes whatever that field
 * holds, and error() and page() read it too, so a test must call host() before using them. The
 * tests cover the OAuth connection, DSQL and native OData paging, page and codeunit SOAP
 * operations, service discovery, metadata, and a TLS refusal against a separate HTTPS server.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.dynamicsnav.internal.soap.SOAPServiceDiscoveryClient;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.extension.DynamicsNavExtension;
import com.garletia.connectors.microsoft.dynamics.nav.internal.query.DsqlToNativeQueryTranslator;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import mulehost.Host;
import navserver.NavServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.dsql.DsqlParser;

public class NavJobsTest {

  /**
   * Shared by every test; the OData and SOAP URLs handed to each Host are read from it.
   */
  private static NavServer server;
  /**
   * The current test's Host, closed after the test; it stays null if a test never reaches host()
   * or Host.start.
   */
  private Host host;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new NavServer(0, "nav", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @After
  public void stopHost() {
    if (host != null) {
      host.close();
    }
  }

  /**
   * Map.of is immutable and rejects nulls, so its entries are copied into a HashMap; companyName
   * is added only when given, and otherwise it is left out rather than set to null.
   */
  private Host host(String token, String company) {
    Map<String, Object> params = new HashMap<>(Map.of("username", "nav", "accessToken", token,
        "soapUrl", server.soapUrl(), "odataUrl", server.odataUrl()));
    if (company != null) {
      params.put("companyName", company);
    }
    // The assignment inside the return is what lets stopHost, error() and page() reach this Host;
    // the "oauth" provider gets the token as accessToken.
    return host = Host.start(DynamicsNavExtension.class, params).withProvider("oauth");
  }

  /**
   * Formats a failure the way the current Host reports errors, so it needs host to be set.
   */
  private String error(Throwable t) {
    return host.errorLine(t);
  }

  /**
   * Concatenates the pages in the order they come, so the result keeps the query's row order
   * across page boundaries.
   */
  private static List<Object> items(Object pages) {
    List<Object> all = new ArrayList<>();
    ((Host.Pages) pages).forEach(all::addAll);
    return all;
  }

  @Test
  public void oauthConnectsWithTheTokenAsBasicAndAWrongTokenIsRefused() throws Exception {
    // The token equals the server's password, so this connection is accepted; the company name
    // comes back unchanged on the credentials.
    DynamicsNavConnection connection = (DynamicsNavConnection) host("secret", "CRONUS").testConnection();
    assertEquals("CRONUS", connection.getCredentials().getCompanyName());
    // Closed here because the next host() call overwrites the field, and stopHost would then close
    // only the second Host.
    host.close();
    try {
      host("wrong", "CRONUS").testConnection();
      fail("a wrong token connected");
    } catch (Exception e) {
      // The error line is also the assertion message, so a failure shows the text the connector
      // actually produced.
      assertTrue(error(e), error(e).contains("Access unauthorized. The server has rejected the client credentials."));
    }
  }

  @Test
  public void dsqlQueryPagesByFetchSizeUpToItsLimitInOrder() throws Throwable {
    // LIMIT 5 with fetchSize 2 should come back as pages of 2, 2 and 1, which gives the page count
    // of 3 asserted below.
    Object pages = host("secret", "CRONUS").run("odataQuery", Map.of("fetchSize", 2,
        "query", "dsql:SELECT No, Name FROM Customer WHERE City = 'Oslo' ORDER BY Name DESC LIMIT 5"));
    assertEquals(3, ((Host.Pages) pages).size());
    // The rows are in descending Name order (K, J, I, F, E) and run on across page boundaries, so
    // paging keeps the ORDER BY.
    assertEquals("[{No=C13, Name=Customer K}, {No=C16, Name=Customer J}, {No=C19, Name=Customer I}, "
        + "{No=C17, Name=Customer F}, {No=C20, Name=Customer E}]", items(pages).toString());
  }

  @Test
  public void nativeTopStopsThePagingAndAnUnknownEntityIsUnknown() throws Throwable {
    host("secret", "CRONUS");
    // A native query with $top=3 and fetchSize 2 gives three items in total: paging stops at $top
    // instead of reading every Customer row.
    assertEquals(3, items(host.run("odataQuery", Map.of("query", "Customer?$select=No&$top=3", "fetchSize", 2))).size());
    try {
      host.run("odataQuery", Map.of("query", "Vendor?$top=3", "fetchSize", 2));
      fail("an unknown entity was read");
    } catch (Throwable t) {
      // Vendor is not an entity the server serves, and the failure is reported under the
      // NAV:UNKNOWN type.
      assertEquals("NAV:UNKNOWN: Error executing OData Query", error(t));
    }
  }

  @Test
  public void dsqlConditionsBecomeODataFilters() {
    // Pure translation, with no server call. LIKE '%ast%' becomes substringof('ast',Name), the
    // dotted Address.City becomes Address/City, = and >= become eq and ge, LIMIT and OFFSET become
    // $top and $skip, and the parenthesised AND group keeps its brackets in the filter.
    String query = DsqlParser.getInstance().parse("dsql:SELECT No FROM Customer WHERE Name LIKE '%ast%' "
        + "OR (Address.City = 'Oslo' AND Balance >= 100) LIMIT 5 OFFSET 2").translate(new DsqlToNativeQueryTranslator());
    assertEquals("Customer?$select=No&$top=5&$skip=2"
        + "&$filter=substringof('ast',Name) or (Address/City eq 'Oslo' and Balance ge 100)", query);
  }

  @Test
  public void likeAndPrecedenceSelectTheRightRowsOfTheDefaultCompany() throws Throwable {
    // A null company leaves companyName out, and the assertions below expect the server's default
    // company to answer.
    Object pages = host("secret", null).run("odataQuery", Map.of("fetchSize", 10, "query",
        "dsql:SELECT No FROM Customer WHERE City LIKE '%rondh%' OR (City = 'Bergen' AND Balance > 100)"));
    // C14 matches through LIKE '%rondh%' and C18 through the Bergen branch; the brackets keep the
    // AND group from binding to the LIKE.
    assertEquals("[{No=C14}, {No=C18}]", items(pages).toString());
    // The SOAP ReadMultiple with a City filter returns one Customer in full, which cross-checks
    // C14 from the OData query.
    assertEquals("[{No=C14, Name=Customer G, City=Trondheim, Balance=400}]",
        page("ReadMultiple", Map.of("filter", List.of(Map.of("Field", "City", "Criteria", "Trondheim")))).get("Customer").toString());
  }

  /**
   * Runs a page operation on the Customer SOAP service of the Host most recently set by host();
   * the result is cast to a Map.
   */
  private Map<?, ?> page(String operation, Map<String, Object> entity) throws Throwable {
    return (Map<?, ?>) host.run("pageOperation", Map.of("service", "Customer", "operation", operation, "entity", entity));
  }

  @Test
  public void pageCreateTwiceThenReadMultipleReturnsBoth() throws Throwable {
    host("secret", "CRONUS");
    // Creates a record with all fields set; the second Create below leaves Name out.
    page("Create", Map.of("Customer", Map.of("No", "P1", "Name", "Polar One", "City", "Longyearbyen")));
    // The Create response carries a Key built from the service name and the record's No.
    assertEquals("Customer:P2", page("Create", Map.of("Customer", Map.of("No", "P2", "City", "Longyearbyen"))).get("Key"));
    Object read = page("ReadMultiple", Map.of("filter", List.of(Map.of("Field", "City", "Criteria", "Longyearbyen")), "setSize", 10));
    // Both created records come back in creation order, and P2 has no Name entry because it was
    // created without one.
    assertEquals("[{Key=Customer:P1, No=P1, Name=Polar One, City=Longyearbyen}, {Key=Customer:P2, No=P2, City=Longyearbyen}]",
        ((Map<?, ?>) read).get("Customer").toString());
  }

  @Test
  public void anUnknownServiceAndAFaultOfTheServerAreUnknown() throws Throwable {
    host("secret", "CRONUS");
    try {
      // Vendor has no SOAP service on the server, so fetching its WSDL returns status 404.
      host.run("pageOperation", Map.of("service", "Vendor", "operation", "ReadMultiple", "entity", Map.of()));
      fail("an unknown service answered");
    } catch (Throwable t) {
      assertTrue(error(t), error(t).startsWith("NAV:UNKNOWN: Error getting wsdl with status code: 404"));
    }
    try {
      // C10 already exists in the server's data, so this Create fails with the server's fault text
      // passed through unchanged.
      page("Create", Map.of("Customer", Map.of("No", "C10")));
      fail("a customer was created twice");
    } catch (Throwable t) {
      assertEquals("NAV:UNKNOWN: The record in table Customer already exists. No.='C10'", error(t));
    }
  }

  @Test
  public void codeunitFunctionComputesFromEachInput() throws Throwable {
    host("secret", "CRONUS");
    // Add returns a + b: 2 + 3 = 5, and 40 + (-8) = 32 with a negative operand.
    assertEquals(5, host.run("codeunitOperation", Map.of("service", "Calc", "operation", "Add", "entity", Map.of("a", 2, "b", 3))));
    assertEquals(32, host.run("codeunitOperation", Map.of("service", "Calc", "operation", "Add", "entity", Map.of("a", 40, "b", -8))));
  }

  @Test
  public void discoveryListsPagesAndOnlyTheCodeunitsWhoseWsdlAnswers() throws Exception {
    DynamicsNavConnection connection = (DynamicsNavConnection) host("secret", "CRONUS").testConnection();
    // Discovery reuses the HTTP client service of a live connection and is pointed at the same
    // SOAP base URL.
    SOAPServiceDiscoveryClient discovery = new SOAPServiceDiscoveryClient(
        connection.getSoapClientProvider().getHttpClientService(), new URL(server.soapUrl()));
    assertEquals(List.of("Customer"), discovery.getPageServices());
    // Only Calc is listed as a codeunit service; going by the test name, codeunits whose WSDL does
    // not answer are dropped.
    assertEquals(List.of("Calc"), discovery.getCodeunitServices());
  }

  @Test
  public void dataSenseGivesServiceKeysOperationTypesAndODataEntities() throws Throwable {
    // The metadata is asked for by service and operation. For Customer Read, the output has every
    // field optional and the input entity holds only the key field No.
    String page = host("secret", "CRONUS").metadata("pageOperation", Map.of("service", "Customer", "operation", "Read"));
    assertTrue(page, page.contains("output: Object{Key?: String, No?: String, Name?: String, City?: String, Balance?: Number}"));
    assertTrue(page, page.contains("input entity: Object{No?: String}"));
    // The indentation is checked on purpose: the service name at two spaces and its operations at
    // four.
    assertTrue(page, page.contains("  Customer\n    ") && page.contains("    ReadMultiple\n") && page.contains("    Create\n"));
    String codeunit = host.metadata("codeunitOperation", Map.of("service", "Calc", "operation", "Add"));
    // Greet is listed as another Calc operation, next to Add's typed inputs.
    assertTrue(codeunit, codeunit.contains("input entity: Object{a?: Number, b?: Number}") && codeunit.contains("    Greet\n"));
    // For OData the output type follows the selected columns (No, Balance), not the full entity.
    String odata = host.metadata("odataQuery", Map.of("query", "dsql:SELECT No, Balance FROM Customer"));
    assertTrue(odata, odata.contains("query output: Object{No?: String, Balance?: Number}"));
    assertTrue(odata, odata.contains("entities:\n  Customer\n"));
    assertTrue(odata, odata.contains("entity Customer: Object{No?: String, Name?: String, City?: String, Balance?: Number}"));
  }

  @Test
  public void disablingTheHostNameCheckStillRefusesAnUntrustedCertificate() throws Exception {
    // A throwaway PKCS12 store in a fresh temp directory, written by the running JDK's keytool.
    String keys = Files.createTempDirectory("nav-tls").resolve("nav.p12").toString();
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "nav", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", keys,
        "-storetype", "PKCS12", "-storepass", "changeit").inheritIO().start();
    // keytool must exit with 0, or the server below would have no key.
    assertEquals(0, keytool.waitFor());
    KeyStore store = KeyStore.getInstance("PKCS12");
    store.load(new FileInputStream(keys), "changeit".toCharArray());
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(store, "changeit".toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    // Null trust managers and random source take the JSSE defaults; the server only needs to
    // present its key.
    tls.init(kmf.getKeyManagers(), null, null);
    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(tls));
    AtomicInteger requests = new AtomicInteger();
    // Each request that reaches the handler is counted, which can only happen after a completed
    // TLS handshake.
    https.createContext("/", exchange -> {
      requests.incrementAndGet();
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
    });
    https.start();
    try {
      String url = "https://127.0.0.1:" + https.getAddress().getPort() + "/DynamicsNAV/WS";
      host = Host.start(DynamicsNavExtension.class, Map.of("username", "nav", "accessToken", "secret", "soapUrl", url,
          "odataUrl", url, "companyName", "CRONUS", "disableCnCheck", true)).withProvider("oauth");
      host.testConnection();
      fail("a server with an untrusted certificate was reached");
    } catch (Exception e) {
      // Zero requests shows that the handshake was refused before any HTTP request was sent.
      assertEquals(0, requests.get());
    } finally {
      // Stops at once, with no delay, whether the test passes or fails.
      https.stop(0);
    }
  }
}
