/*
 * Starts the citizen HTTP connector in a test host against a local REST server seeded from
 * examples/items.json and checks five areas. Every authentication provider connects and a wrong
 * password fails. Requests create, read, update and delete with parameters and headers, and an
 * expired client-credentials token is refreshed. Each paging style returns every item once,
 * honours the page cap and stops on errors or on a repeated or blank marker. The address check
 * refuses loopback, private, link-local and unresolvable base URLs. DataSense metadata, value
 * providers and sample data come from the examples.
 */
package com.garletia.connectors.http.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.http.citizen.api.request.CitizenHttpConnectivityValidator;
import com.garletia.connectors.http.citizen.internal.extension.CitizenHttpConnector;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Oauth2AuthCodeConnectionProvider;
import com.garletia.connectors.http.citizen.internal.request.metadata.provider.ArrayPathValueProvider;
import com.garletia.connectors.http.citizen.internal.request.metadata.provider.NextResourceValueProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.sampledata.HttpRequestSampleDataProvider;
import com.garletia.connectors.http.citizen.internal.security.net.IPNetwork;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import com.sun.net.httpserver.HttpServer;
import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import restserver.RestServer;

public class CitizenHttpConnectorTest {

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // The property must be set before any host starts so that requests to the loopback server pass
    // the address check. stopServer clears it again so it does not carry over to other tests.
    System.setProperty("DISABLE_SSRF_CHECK", "true"); // the stand-in listens on loopback
    server = new RestServer(0).user("max", "mule").client("app", "s3cret").token("t0ken").apiKey("X-API-Key", "k3y")
        .list("/items", "items,next,nextUrl,10").seed(Files.readString(Path.of("examples/items.json"))).start();
  }

  @After
  public void stopServer() {
    server.close();
    System.clearProperty("DISABLE_SSRF_CHECK");
  }

  /**
   * Every host gets the server's base URL with a trailing slash and a connectivity test that
   * requests items. The key-value pairs that follow add parameters or override these.
   */
  private Host host(String provider, Object... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUrl", server.baseUri() + "/");
    params.put("connectivityTest", "{\"requestPath\": \"items\"}");
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put((String) keyValues[i], keyValues[i + 1]);
    }
    return Host.start(CitizenHttpConnector.class, params).withProvider(provider);
  }

  /**
   * Operation arguments default to an empty body, so callers only pass what a case needs.
   */
  private static Map<String, Object> args(Object... keyValues) {
    Map<String, Object> a = new HashMap<>();
    a.put("body", "");
    for (int i = 0; i < keyValues.length; i += 2) {
      a.put((String) keyValues[i], keyValues[i + 1]);
    }
    return a;
  }

  /**
   * Streamed output is read fully as UTF-8. Any other output goes through String.valueOf, so null
   * becomes the text null.
   */
  private static String text(Object result) throws Exception {
    Object out = ((Result<?, ?>) result).getOutput();
    return out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
  }

  /**
   * Returns the host's one-line rendering of the thrown error. If nothing is thrown, fail ends the
   * test, so the trailing null is never returned.
   */
  private static String error(Host host, ThrowingRunnable run) {
    try {
      run.run();
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    fail("no error");
    return null;
  }

  interface ThrowingRunnable {
    void run() throws Throwable;
  }

  // ---------------------------------------------------------------- job 1: connect

  @Test
  public void eachProviderPassesTheConnectivityTestAndAWrongPasswordFails() throws Exception {
    String tokenUrl = server.baseUri() + "/oauth/token";
    // Five hosts, two of them using the same API key placed once in a header and once in a query
    // parameter. Each host is closed by the try-with-resources after its connection test.
    Host[] good = {host("basic", "username", "max", "password", "mule"),
        host("api-key", "name", "X-API-Key", "value", "k3y", "sentAs", "HEADER"),
        host("api-key", "name", "X-API-Key", "value", "k3y", "sentAs", "QUERY_PARAM"),
        host("bearer-token", "token", "t0ken"),
        host("Oauth2ClientCredentialsConnectionProvider", "clientId", "app", "clientSecret", "s3cret", "tokenUrl", tokenUrl)};
    for (Host h : good) {
      try (h) {
        h.testConnection();
      }
    }
    try (Host h = host("basic", "username", "max", "password", "wrong")) {
      // Only the error text is checked, and it must mention status 401.
      assertTrue(error(h, h::testConnection).contains("401"));
    }
  }

  @Test
  public void authorizationCodeProviderSendsTheStateToken() throws Exception {
    try (Host h = host("basic")) {
      // The authorization-code provider is built by hand and its fields are set reflectively. A
      // proxy stands for the OAuth state: its getAccessToken returns the token the server accepts,
      // and every other method returns null.
      Oauth2AuthCodeConnectionProvider provider = new Oauth2AuthCodeConnectionProvider();
      h.inject(provider);
      CitizenHttpConnectivityValidator test = new CitizenHttpConnectivityValidator();
      set(test, "requestPath", "items");
      set(provider, "baseUrl", server.baseUri() + "/");
      set(provider, "configName", "config");
      set(provider, "connectivityTest", test);
      set(provider, "authorizationCodeState", Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {AuthorizationCodeState.class}, (p, m, a) -> m.getName().equals("getAccessToken") ? "t0ken" : null));
      provider.initialise();
      CitizenHttpExtensionClient client = provider.connect();
      // Validation sends the connectivity request with that token and must pass.
      assertTrue(provider.validate(client).isValid());
      set(provider, "authorizationCodeState", Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {AuthorizationCodeState.class}, (p, m, a) -> m.getName().equals("getAccessToken") ? "stale" : null));
      // With a state whose token the server rejects, validating a new connection must fail.
      assertFalse(provider.validate(provider.connect()).isValid());
    }
  }

  // ---------------------------------------------------------------- job 2: request

  @Test
  public void requestCreatesReadsUpdatesAndDeletesWithParametersAndHeaders() throws Throwable {
    try (Host h = host("basic", "username", "max", "password", "mule")) {
      // The first POST sends a custom header and query parameter, and its reply must carry id 1
      // and a JSON content type in the attributes.
      Result<?, ?> first = (Result<?, ?>) h.run("request", args("method", "POST", "path", "/things", "body", "{\"name\": \"one\"}",
          "headers", "[{\"hkey\": \"X-Trace\", \"hvalue\": \"a1\"}]", "queryParams", "[{\"qkey\": \"dry\", \"qvalue\": \"no\"}]"));
      assertTrue(text(first).contains("\"id\":1"));
      assertTrue(first.getAttributes().get().toString().contains("application/json"));
      h.run("request", args("method", "POST", "path", "/things", "body", "{\"name\": \"two\"}"));
      // The {id} placeholder in the path is filled from uriParams.
      String got = text(h.run("request", args("method", "GET", "path", "/things/{id}", "uriParams", "{\"id\": \"2\"}")));
      assertTrue(got, got.contains("\"two\""));
      h.run("request", args("method", "PUT", "path", "/things/{id}", "uriParams", "{\"id\": \"2\"}", "body", "{\"name\": \"deux\"}"));
      h.run("request", args("method", "DELETE", "path", "/things/{id}", "uriParams", "{\"id\": \"1\"}"));
      String all = text(h.run("request", args("method", "GET", "path", "/things")));
      // After the PUT and the DELETE, the list holds the renamed second item and not the first.
      assertTrue(all, all.contains("deux") && !all.contains("one"));
      // Reading the deleted first item must fail with the NOT_FOUND type.
      String missing = error(h, () -> h.run("request", args("method", "GET", "path", "/things/1")));
      assertTrue(missing, missing.startsWith("CHTTP:NOT_FOUND"));
    }
  }

  @Test
  public void anExpiredClientCredentialsTokenIsRefreshedAndTheRequestRetried() throws Throwable {
    // Tokens now expire after one second. The 1.2 s sleep makes the second request meet an expired
    // token, so it only succeeds if the connector obtains a new one.
    server.tokenSeconds(1);
    try (Host h = host("Oauth2ClientCredentialsConnectionProvider", "clientId", "app", "clientSecret", "s3cret",
                       "tokenUrl", server.baseUri() + "/oauth/token")) {
      assertTrue(text(h.run("request", args("method", "GET", "path", "/items/3"))).contains("item 3"));
      Thread.sleep(1200);
      assertTrue(text(h.run("request", args("method", "GET", "path", "/items/4"))).contains("item 4"));
    }
  }

  // ---------------------------------------------------------------- job 3: paging

  private List<String> page(Host h, String paginationType, Object... more) throws Throwable {
    // By default this pages GET /items and collects the elements of items. Further pairs override
    // or add arguments such as the path or the page cap.
    Map<String, Object> a = args("method", "GET", "path", "/items", "arrayPath", "items", "paginationType", paginationType);
    for (int i = 0; i < more.length; i += 2) {
      a.put((String) more[i], more[i + 1]);
    }
    List<String> ids = new ArrayList<>();
    // Iterating the pages drives the paging provider, and each page is a list of items.
    for (List<Object> page : (Host.Pages) h.run("paginatedRequest", a)) {
      for (Object item : page) {
        // Items may arrive wrapped in TypedValue and are unwrapped before they are printed.
        String t = String.valueOf(item instanceof org.mule.runtime.api.metadata.TypedValue
            ? ((org.mule.runtime.api.metadata.TypedValue<?>) item).getValue() : item);
        // The regex keeps only the digits after id, so an item whose text contains "id": 7 yields
        // 7. An item without an id is kept as its whole text.
        ids.add(t.replaceAll("(?s).*\"id\":\\s*(\\d+).*", "$1"));
      }
    }
    return ids;
  }

  @Test
  public void eachPagingStyleGivesEveryItemOnceAndTheCapStopsIt() throws Throwable {
    // Each style is a paging type described in JSON. For the link-header style, the expression
    // next selects the next relation from the bound link map.
    String[] styles = {"{\"PageNumberPaginationType\": {\"pageNumberParameterName\": \"page\", \"initialPageNumber\": 1}}",
        "{\"MarkerPaginationType\": {\"markerParameterName\": \"marker\", \"nextMarkerExpression\": \"next\"}}",
        "{\"NextUrlPaginationType\": {\"nextUrlExpression\": \"nextUrl\"}}",
        "{\"LinkHeaderPaginationType\": {\"linkHeaderExpression\": \"next\"}}"};
    try (Host h = host("basic", "username", "max", "password", "mule")) {
      for (String style : styles) {
        List<String> ids = page(h, style);
        // 25 ids with 25 distinct values means no item was lost or repeated across pages.
        assertEquals(style, 25, ids.size());
        assertEquals(style, 25, new TreeSet<>(ids).size());
        // With the cap at two pages, 20 items come back, which means ten items per page.
        assertEquals(style, 20, page(h, style, "maximumNumberOfPages", 2).size());
      }
    }
  }

  @Test(timeout = 30000)
  public void pagingAPathThatAnswersAnErrorEndsWithItsErrorType() throws Throwable {
    String style = "{\"PageNumberPaginationType\": {\"pageNumberParameterName\": \"page\", \"initialPageNumber\": 1}}";
    try (Host h = host("basic", "username", "max", "password", "mule")) {
      // A path the server does not know must end paging with NOT_FOUND rather than an empty
      // result.
      String missing = error(h, () -> page(h, style, "path", "/nothing"));
      assertTrue(missing, missing.startsWith("CHTTP:NOT_FOUND"));
    }
    try (Host h = host("basic", "username", "max", "password", "wrong")) {
      // A wrong password must surface as UNAUTHORIZED on the first page.
      String refused = error(h, () -> page(h, style));
      assertTrue(refused, refused.startsWith("CHTTP:UNAUTHORIZED"));
    }
  }

  @Test
  public void aRepeatedOrBlankMarkerStopsPaging() throws Throwable {
    // This throwaway server answers every path with one item, whose id is the running call count,
    // and a next marker that is same, or empty when the path contains blank.
    HttpServer same = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    int[] calls = {0};
    same.createContext("/", ex -> {
      calls[0]++;
      boolean blank = ex.getRequestURI().getPath().contains("blank");
      byte[] b = ("{\"items\": [{\"id\": " + calls[0] + "}], \"next\": \"" + (blank ? "" : "same") + "\"}").getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().add("Content-Type", "application/json");
      ex.sendResponseHeaders(200, b.length);
      ex.getResponseBody().write(b);
      ex.close();
    });
    same.start();
    String marker = "{\"MarkerPaginationType\": {\"markerParameterName\": \"marker\", \"nextMarkerExpression\": \"next\"}}";
    try (Host h = Host.start(CitizenHttpConnector.class, Map.of("baseUrl", "http://127.0.0.1:" + same.getAddress().getPort() + "/",
                                                              "token", "x")).withProvider("bearer-token")) {
      assertEquals(2, page(h, marker, "path", "/repeat").size()); // the second page repeats the marker
      // An empty marker on the first page ends paging at once, so only one item is returned.
      assertEquals(1, page(h, marker, "path", "/blank").size());
    } finally {
      // The server is stopped in finally, even when an assertion fails.
      same.stop(0);
    }
  }

  // ---------------------------------------------------------------- job 4: SSRF

  @Test
  public void withTheCheckOnLoopbackBlocklistedAndUnresolvedHostsAreRefused() throws Throwable {
    // Clearing the property turns the address check back on for this test only, because the @After
    // method clears it again.
    System.clearProperty("DISABLE_SSRF_CHECK");
    // The bases are the loopback test server, a private 10.x address, a link-local address and a
    // name under the reserved .invalid domain that cannot resolve. Each must fail with SECURITY.
    for (String base : new String[] {server.baseUri() + "/", "http://10.1.2.3/", "http://169.254.169.254/", "http://no-such-host.invalid/"}) {
      try (Host h = Host.start(CitizenHttpConnector.class, Map.of("baseUrl", base, "username", "max", "password", "mule"))
          .withProvider("basic")) {
        String e = error(h, () -> h.run("request", args("method", "GET", "path", "/items")));
        assertTrue(e, e.startsWith("CHTTP:SECURITY"));
      }
    }
  }

  @Test
  public void cidrMatchingForIpv4AndIpv6() throws Exception {
    assertTrue(new IPNetwork("172.16.0.0/12").contains(InetAddress.getByName("172.31.255.1")));
    assertFalse(new IPNetwork("172.16.0.0/12").contains(InetAddress.getByName("172.32.0.1")));
    // fe80::/10 fixes the first ten bits, so fe80::1 matches while fec0::1, whose tenth bit
    // differs, does not.
    assertTrue(new IPNetwork("fe80::/10").contains(InetAddress.getByName("fe80::1")));
    assertFalse(new IPNetwork("fe80::/10").contains(InetAddress.getByName("fec0::1")));
    // The IPv6 loopback address is not matched by an IPv4 network.
    assertFalse(new IPNetwork("10.0.0.0/8").contains(InetAddress.getByName("::1")));
  }

  // ---------------------------------------------------------------- job 5: DataSense

  @Test
  public void dataSenseFromTheExamples() throws Throwable {
    String example = Files.readString(Path.of("examples/response.json"));
    try (Host h = host("basic", "username", "max", "password", "mule")) {
      // Metadata is derived from the example response, the example response headers and the
      // example request body given as arguments.
      String request = h.metadata("request", args("method", "GET", "path", "/items", "exampleResponse", example,
          "exampleResponseHeaders", "{\"X-Total\": \"25\"}", "exampleRequest", "{\"name\": \"x\"}"));
      // Fields taken from the example become optional typed fields, and the example header becomes
      // an optional string attribute.
      assertTrue(request, request.contains("output: Object{items?: Array<Object{id?: Number, name?: String}>"));
      assertTrue(request, request.contains("X-Total?: String") && request.contains("input body: Object{name?: String}"));
      String paged = h.metadata("paginatedRequest", args("method", "GET", "path", "/items", "exampleResponse", example, "arrayPath", "items",
          "paginationType", "{\"PageNumberPaginationType\": {\"pageNumberParameterName\": \"page\", \"initialPageNumber\": 1}}"));
      // For paged requests, the output type is one element of the array at arrayPath.
      assertTrue(paged, paged.contains("output: Object{id?: Number, name?: String}"));
    }
    // The value providers and the sample provider run outside the host on a configuration
    // initialised directly, with their fields injected by set.
    CitizenHttpConfiguration config = new CitizenHttpConfiguration();
    config.initialise();
    ArrayPathValueProvider arrays = new ArrayPathValueProvider();
    set(arrays, "config", config);
    set(arrays, "exampleResponse", "[{\"id\": 1}]");
    // A top-level array offers only payload as its array path.
    assertEquals(Set.of("payload"), arrays.resolve().stream().map(Value::getId).collect(Collectors.toSet()));
    NextResourceValueProvider next = new NextResourceValueProvider();
    set(next, "config", config);
    set(next, "exampleResponse", example);
    // The next-resource candidates offered for the example must be exactly these three paths.
    assertEquals(Set.of("next", "nextUrl", "items[-1].name"), next.resolve().stream().map(Value::getId).collect(Collectors.toSet()));
    HttpRequestSampleDataProvider sample = new HttpRequestSampleDataProvider();
    set(sample, "config", config);
    set(sample, "exampleResponse", example);
    set(sample, "exampleResponseHeaders", "{\"X-Total\": \"25\"}");
    org.mule.sdk.api.runtime.operation.Result<InputStream, ?> sampled = sample.getSample();
    // The sample output comes from the example response, and its attributes carry the example
    // header value.
    assertTrue(new String(sampled.getOutput().readAllBytes(), StandardCharsets.UTF_8).contains("\"nextUrl\""));
    assertTrue(sampled.getAttributes().get().toString().contains("25"));
  }

  /**
   * Walks from the object's class up through its superclasses and sets the first declared field
   * with that name, bypassing access checks. If no class declares it, NoSuchFieldException is
   * thrown.
   */
  private static void set(Object o, String name, Object value) throws Exception {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
        return;
      } catch (NoSuchFieldException e) {
        // look higher
      }
    }
    throw new NoSuchFieldException(name);
  }
}
