/*
 * Runs the Splunk connector against an in-process SplunkServer, mostly over plain HTTP, with one
 * HTTPS case that uses a generated PKCS12 keystore. host(...) closes any earlier host before
 * starting a new one, so a test can switch configuration partway through. run(...) turns
 * alternating key/value arguments into operation parameters and returns the response body as text.
 * Gson-based helpers read the entry, content and results parts of the JSON. Errors are checked
 * either by the host's one-line error or by the SplunkException type found along the cause chain.
 */
package com.garletia.connectors.splunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.SplunkErrorTypes;
import com.garletia.connectors.splunk.internal.error.exception.SplunkException;
import com.garletia.connectors.splunk.internal.extension.SplunkConnector;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.client.HttpClient;
import splunkserver.SplunkServer;

public class SplunkJobsTest {

  private SplunkServer server;
  private Host host;

  @Before
  public void start() throws Exception {
    // A fresh server for each test; passing null instead of a keystore path gives plain HTTP, in
    // contrast to the HTTPS server built in the login test.
    server = new SplunkServer(0, "admin", "changeme", null);
  }

  @After
  public void stop() {
    if (host != null) {
      host.close();
    }
    server.close();
  }

  private Host host(Map<String, Object> more) {
    Map<String, Object> params = new HashMap<>(Map.of("baseUrl", "http://127.0.0.1:" + server.port(),
                                                       "username", "admin", "password", "changeme"));
    params.putAll(more);
    // Closing here lets a test call host(...) several times in a row without leaving the earlier
    // host open.
    if (host != null) {
      host.close();
    }
    return host = Host.start(SplunkConnector.class, params);
  }

  /**
   * Unlike the ServiceNow helper, this one casts the output straight to InputStream, so a
   * non-stream output fails with ClassCastException.
   */
  private static String text(Object out) throws Exception {
    Object o = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    return new String(((InputStream) o).readAllBytes(), StandardCharsets.UTF_8);
  }

  /**
   * Arguments alternate key and value: run("getIndex", "uriName", "web") sends {uriName=web}. An
   * odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String fails the
   * cast.
   */
  private String run(String op, Object... kv) throws Throwable {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      args.put((String) kv[i], kv[i + 1]);
    }
    return text(host.run(op, args));
  }

  private String error(String op, Object... kv) {
    // assertThrows fails the test if the operation succeeds, so the returned line always comes
    // from a real error.
    return host.errorLine(assertThrows(Throwable.class, () -> run(op, kv)));
  }

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> entries(String json) {
    // Gson reads untyped JSON numbers as Double, which is why the tests compare counts such as 2.0
    // and 2048.0.
    return (List<Map<String, Object>>) new Gson().fromJson(json, Map.class).get("entry");
  }

  private static List<Object> names(String json) {
    return entries(json).stream().map(e -> e.get("name")).collect(Collectors.toList());
  }

  @SuppressWarnings("unchecked")
  private static Object content(String json, String key) {
    return ((Map<String, Object>) entries(json).get(0).get("content")).get(key);
  }

  @SuppressWarnings("unchecked")
  private static List<Object> raws(String json) {
    // Collects the _raw text of each search result in server order.
    List<Map<String, Object>> results = (List<Map<String, Object>>) new Gson().fromJson(json, Map.class).get("results");
    return results.stream().map(r -> r.get("_raw")).collect(Collectors.toList());
  }

  /**
   * Creates the web index and two events; the searches expect them back newest first, so the /pay
   * event comes before /cart.
   */
  private void twoEvents() throws Throwable {
    run("createIndex", "indexName", "{\"name\":\"web\"}");
    run("addDataToIndex", "indexName", "web", "data", "GET /cart 200 user=ann", "indexParams", "{}");
    run("addDataToIndex", "indexName", "web", "data", "GET /pay 500 user=bob", "indexParams", "{}");
  }

  @Test(timeout = 30000)
  public void loginCheckPassesOverHttpAndHttps() throws Exception {
    assertTrue(host(Map.of()).testConnection() != null);
    // The temporary keystore serves both as the HTTPS server's key and as the connector's trust
    // store; try-with-resources closes the HTTPS server.
    Path keystore = SplunkServer.keystore(Files.createTempDirectory("splunk").resolve("splunk.p12"));
    try (SplunkServer https = new SplunkServer(0, "admin", "changeme", keystore)) {
      host(Map.of("baseUrl", "https://127.0.0.1:" + https.port(), "protocol", "HTTPS",
                  "tlsContext.trustStorePath", keystore.toString(), "tlsContext.trustStorePassword", SplunkServer.STORE_PASSWORD,
                  "tlsContext.trustStoreType", "PKCS12"));
      assertTrue(host.testConnection() != null);
    }
  }

  @Test(timeout = 30000)
  public void wrongPasswordMismatchedProtocolAndTlsWithHttpFailTheConnection() {
    host(Map.of("password", "wrong"));
    Throwable e = assertThrows(Exception.class, host::testConnection);
    assertEquals(SplunkErrorTypes.UNAUTHORIZED, splunkType(e));
    // The URL uses https while the protocol stays at its HTTP default, which produces the exact
    // mismatch message.
    host(Map.of("baseUrl", "https://127.0.0.1:" + server.port()));
    assertEquals("SPLUNK:CONNECTIVITY: Protocol Mismatched, configured Protocol is HTTP but using HTTPS in URL: https://127.0.0.1:"
        + server.port(), host.errorLine(assertThrows(Exception.class, host::testConnection)));
    host(Map.of("tlsContext.insecureTrustStore", "true"));
    String line = host.errorLine(assertThrows(Exception.class, host::testConnection));
    assertTrue(line, line.endsWith("TlsContext cannot be configured with protocol HTTP, when using tls:context you must set attribute protocol HTTPS"));
  }

  @Test(timeout = 30000)
  public void indexesHoldEventsUntilCleanedAndRemoved() throws Throwable {
    host(Map.of());
    twoEvents();
    run("createIndex", "indexName", "{\"name\":\"app\",\"maxTotalDataSizeMB\":\"100\"}");
    assertTrue(names(run("getIndexes")).containsAll(List.of("main", "web", "app")));
    assertEquals(2.0, content(run("getIndex", "uriName", "web"), "totalEventCount"));
    assertEquals(2048.0, content(run("modifyIndex", "name", "app", "modifiedIndex", "{\"maxTotalDataSizeMB\":\"2048\"}"),
                                 "maxTotalDataSizeMB"));
    // A frozen period of 0 seconds is expected to empty the index, taking totalEventCount from 2
    // down to 0.
    assertEquals(0.0, content(run("cleanIndex", "indexName", "web", "indexClean", "{\"frozenTimePeriodInSecs\":\"0\"}"),
                              "totalEventCount"));
    run("removeIndex", "uriName", "app");
    assertFalse(names(run("getIndexes")).contains("app"));
  }

  @Test(timeout = 30000)
  public void repeatedIndexIsAConflictAndUnknownOneNotFound() throws Throwable {
    host(Map.of());
    run("createIndex", "indexName", "{\"name\":\"web\"}");
    assertTrue(error("createIndex", "indexName", "{\"name\":\"web\"}").startsWith("SPLUNK:CONFLICT: HTTP 409"));
    assertTrue(error("getIndex", "uriName", "nope").startsWith("SPLUNK:NOT_FOUND: HTTP 404"));
    assertTrue(error("addDataToIndex", "indexName", "nope", "data", "x", "indexParams", "{}").startsWith("SPLUNK:NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void inputsAreCreatedListedModifiedAndRemoved() throws Throwable {
    host(Map.of());
    run("createInput", "domain", "MONITOR", "createTheInput", "{\"name\":\"/var/log/app.log\",\"index\":\"main\"}");
    run("createInput", "domain", "UDP", "createTheInput", "{\"name\":\"5140\"}");
    // The list is also expected to hold inputs 9514 and 9997, which this test never creates; they
    // serve below as the raw and cooked TCP inputs.
    assertTrue(names(run("getInputs")).containsAll(List.of("/var/log/app.log", "5140", "9514", "9997")));
    assertEquals("monitor", content(run("getInput", "uriName", "/var/log/app.log"), "eai:type"));
    assertEquals("app", content(run("modifyInput", "inputDomain", "MONITOR", "name", "/var/log/app.log",
                                    "inputModify", "{\"sourcetype\":\"app\"}"), "sourcetype"));
    assertEquals("web", content(run("addDataToTcpInput", "tcpInputType", "RAW", "name", "9514",
                                    "addTcpDataToInput", "{\"index\":\"web\"}"), "index"));
    assertEquals("web", content(run("addDataToTcpInput", "tcpInputType", "COOKED", "name", "9997",
                                    "addTcpDataToInput", "{\"index\":\"web\"}"), "index"));
    assertEquals("web", content(run("addDataToUdpInput", "name", "5140", "addUdpDataToInput", "{\"index\":\"web\"}"), "index"));
    run("removeInput", "uriName", "/var/log/app.log", "inputDomain", "MONITOR");
    assertTrue(error("getInput", "uriName", "/var/log/app.log").startsWith("SPLUNK:NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void savedSearchesRunKeepHistoryAndAreDeletedOnce() throws Throwable {
    host(Map.of());
    twoEvents();
    run("createSavedSearch", "savedSearch", "{\"name\":\"errors\",\"search\":\"index=web 500\"}");
    run("createSavedSearch", "savedSearch", "{\"name\":\"carts\",\"search\":\"index=web /cart\"}");
    assertEquals("index=web 500", content(run("viewSavedSearch", "uriName", "errors"), "search"));
    // The description holds & and + to check that such characters survive the round trip
    // unchanged.
    assertEquals("Errors & warnings + more", content(run("modifySavedSearchProperties", "name", "errors",
        "savedSearchProperties", "{\"description\":\"Errors & warnings + more\"}"), "description"));
    String sid = (String) new Gson().fromJson(run("runSavedSearch", "name", "errors", "savedSearchRun", "{}"), Map.class).get("sid");
    String history = run("getSavedSearchHistory", "uriName", "errors");
    // The history holds exactly the one job just started, named by its sid, and it matched only
    // the 500 event.
    assertEquals(List.of(sid), names(history));
    assertEquals(1.0, content(history, "eventCount"));
    run("deleteSavedSearch", "uriName", "errors");
    // Deleting a second time is expected to fail as NOT_FOUND rather than succeed silently.
    assertTrue(error("deleteSavedSearch", "uriName", "errors").startsWith("SPLUNK:NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void aSavedSearchNamedWithASpaceIsViewedAndDeleted() throws Throwable {
    host(Map.of());
    run("createSavedSearch", "savedSearch", "{\"name\":\"web errors\",\"search\":\"index=web 500\"}");
    assertEquals("index=web 500", content(run("viewSavedSearch", "uriName", "web errors"), "search"));
    run("deleteSavedSearch", "uriName", "web errors");
    assertTrue(error("viewSavedSearch", "uriName", "web errors").startsWith("SPLUNK:NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void oneShotAndBlockingSearchesFindTheEventsAndJobsAreListed() throws Throwable {
    host(Map.of());
    twoEvents();
    assertEquals(List.of("GET /pay 500 user=bob", "GET /cart 200 user=ann"),
                 raws(run("runOneShotSearch", "oneShotSearch", "{\"search\":\"search index=web\"}")));
    // A blocking search returns only once the job is done, so isDone is already true and the
    // resultCount of 1 is final.
    String job = run("runBlockSearch", "createJob", "{\"search\":\"index=web user=ann\"}");
    assertEquals(true, content(job, "isDone"));
    assertEquals(1.0, content(job, "resultCount"));
    assertEquals(names(job), names(run("getJob")));
  }

  @Test(timeout = 30000)
  public void slowSearchTimesOutAndClosedConnectionIsRemotelyClosed() throws Throwable {
    host(Map.of());
    server.setSearchDelayMillis(500);
    // A 500 ms server delay against a 1 ms read timeout forces the TIMEOUT error.
    assertTrue(error("runOneShotSearch", "oneShotSearch", "{\"search\":\"index=main\"}", "readTimeout", "1",
                     "readTimeoutUnit", "MILLISECONDS").startsWith("SPLUNK:TIMEOUT: "));
    host(Map.of());
    run("getApplications");
    int port = server.port();
    server.close();
    // The raw socket takes over the closed server's port. It accepts, reads a byte and closes
    // without replying, which the connector is expected to report as REMOTELY_CLOSED. When the try
    // closes the socket, accept throws and the loop ends.
    try (ServerSocket closing = new ServerSocket(port)) {
      Thread t = new Thread(() -> {
        while (!closing.isClosed()) {
          try (Socket s = closing.accept()) {
            s.getInputStream().read();
          } catch (Exception ignored) {
            // the next connection, or the test ends
          }
        }
      });
      t.start();
      String closed = error("getApplications");
      assertTrue(closed, closed.startsWith("SPLUNK:REMOTELY_CLOSED: "));
    }
    // A new server replaces the closed one so that stop() has a live server to close.
    server = new SplunkServer(0, "admin", "changeme", null);
  }

  @Test(timeout = 30000)
  public void appsAndDataModelsFullAndConcise() throws Throwable {
    host(Map.of());
    assertTrue(names(run("getApplications")).contains("search"));
    String full = run("getDataModels");
    assertEquals(List.of("Web", "Authentication"), names(full));
    assertTrue(String.valueOf(content(full, "eai:data")).contains("uri_path"));
    // The concise listing leaves out eai:data, so content returns null for it.
    assertEquals(null, content(run("getDataModels", "concise", "true"), "eai:data"));
    assertEquals("Web", content(run("getDataModel", "uriName", "Web"), "displayName"));
    assertTrue(error("getDataModel", "uriName", "Nope").startsWith("SPLUNK:NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void exportNormalAndRealTimeSourcesEmitTheResults() throws Throwable {
    host(Map.of());
    twoEvents();
    System.setProperty("mule.polling.frequency", "100");
    List<String> got = new ArrayList<>();
    Map<String, Object> export = Map.of("searchQuery", "search index=web", "earliestTime", "", "latestTime", "");
    // Each source is closed before its results are checked, so no more events are added to got
    // during the assertions.
    try (Host.SourceRun run = host.startSource("ExportSearchListener", export, e -> got.add(quiet(e)))) {
      assertTrue(run.await(1, 10000));
    }
    // The export result arrives as two newline-separated rows, and the last row is marked lastrow.
    assertEquals(2, got.get(0).split("\n").length);
    assertTrue(got.get(0).contains("\"lastrow\":true"));
    got.clear();
    try (Host.SourceRun run = host.startSource("RunNormalSearchListener", Map.of("searchQuery", "index=web 500"),
                                               e -> got.add(quiet(e)))) {
      assertTrue(run.await(1, 10000));
    }
    assertEquals(List.of("GET /pay 500 user=bob"), raws(got.get(0)));
    got.clear();
    try (Host.SourceRun run = host.startSource("RealTimeSearchListener", Map.of("searchQuery", "index=web"),
                                               e -> got.add(quiet(e)))) {
      assertTrue(run.await(2, 10000));
    }
    // The second real-time event is expected to hold both events.
    assertEquals(2, raws(got.get(1)).size());
  }

  @Test
  public void disconnectLeavesTheProvidersSharedClientRunning() {
    List<String> calls = new ArrayList<>();
    HttpClient client = (HttpClient) Proxy.newProxyInstance(HttpClient.class.getClassLoader(), new Class<?>[] {HttpClient.class},
        (p, m, a) -> {
          calls.add(m.getName());
          return null;
        });
    // The connection is built directly with a recording proxy client; an empty call list means
    // that disconnect makes no call on the client at all.
    new SplunkConnection("http://127.0.0.1:" + server.port(), "admin", "changeme", client, null).disconnect();
    assertEquals(List.of(), calls);
  }

  @Test(timeout = 30000)
  public void exportSourceWithWrongPasswordDoesNotStart() {
    host(Map.of("password", "wrong"));
    // Starting the source itself is expected to throw, typed UNAUTHORIZED, so the empty consumer
    // never receives anything.
    Throwable e = assertThrows(Throwable.class, () -> host.startSource("ExportSearchListener",
        Map.of("searchQuery", "index=main", "earliestTime", "", "latestTime", ""), x -> { }));
    assertEquals(SplunkErrorTypes.UNAUTHORIZED, splunkType(e));
  }

  @Test(timeout = 30000)
  public void dataSenseTypesComeFromTheSchemas() throws Throwable {
    host(Map.of());
    String create = host.metadata("createIndex", Map.of());
    assertTrue(create, create.contains("input indexName: Object{name: String, datatype?: String"));
    assertTrue(create, create.contains("output: Object{entry?: Array<Object{name?: String"));
    assertTrue(host.metadata("getIndexes", Map.of()).contains("totalEventCount?: Integer"));
    assertTrue(host.metadata("runOneShotSearch", Map.of()).contains("results?: Array<Object{_raw?: String"));
    // Each listed operation must resolve to a schema instead of the "no schema resource"
    // placeholder.
    for (String op : List.of("getApplications", "getDataModels", "getJob", "createInput", "runBlockSearch")) {
      assertFalse(op, host.metadata(op, Map.of()).contains("no schema resource"));
    }
  }

  /**
   * Walks the cause chain and returns the type of the first SplunkException, or null if there is
   * none.
   */
  private static Object splunkType(Throwable e) {
    for (Throwable c = e; c != null; c = c.getCause()) {
      if (c instanceof SplunkException) {
        return ((SplunkException) c).getType();
      }
    }
    return null;
  }

  /**
   * Wraps text's checked exception so that it can be called inside consumer lambdas.
   */
  private static String quiet(Object event) {
    try {
      return text(event);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
