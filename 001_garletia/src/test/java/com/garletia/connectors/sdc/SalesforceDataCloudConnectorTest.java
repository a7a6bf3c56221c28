/*
 * Runs the connector's operations end to end. Each test starts a Host around the connector class
 * with one provider's parameters, runs operations by name with argument maps, and checks either
 * the parsed JSON output or the first error line. For the whole class, keytool makes one RSA key
 * pair. It is the REST server's TLS key, and its exported certificate is the JWT verification key.
 * The JVM trust store is pointed at that certificate. Each test gets a fresh RestServer seeded
 * from examples/datacloud.json, and it is closed afterwards, so no rows carry over between tests.
 */
package com.garletia.connectors.sdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.sdc.internal.extension.SalesforceDataCloudConnector;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

/** The connector's jobs through the host stand-in against the REST stand-in in Data Cloud's shape, over TLS. */
public class SalesforceDataCloudConnectorTest {

  /**
   * As a class rule, the folder is created before keys() runs and deleted only after the last
   * test, so the key files last the whole run.
   */
  @ClassRule
  public static final TemporaryFolder DIR = new TemporaryFolder();

  private static File keyStore;
  private static File certificate;
  private RestServer server;

  /** A keytool-made key pair (the server's TLS key and the JWT signing key) and a trust store of its certificate. */
  @BeforeClass
  public static void keys() throws Exception {
    keyStore = new File(DIR.getRoot(), "sdc.p12");
    certificate = new File(DIR.getRoot(), "sdc.pem");
    File trust = new File(DIR.getRoot(), "trust.p12");
    keytool("-genkeypair", "-alias", "sdc", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
        "-validity", "2", "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
    // The -rfc flag writes PEM text, which startServer reads as a string for jwtKey.
    keytool("-exportcert", "-rfc", "-alias", "sdc", "-keystore", keyStore.getPath(), "-storepass", "changeit", "-file", certificate.getPath());
    keytool("-importcert", "-noprompt", "-alias", "sdc", "-file", certificate.getPath(), "-keystore", trust.getPath(), "-storetype", "PKCS12",
        "-storepass", "changeit");
    // These JVM-wide properties make every later in-process HTTPS client trust the self-made
    // certificate.
    System.setProperty("javax.net.ssl.trustStore", trust.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  private static void keytool(String... args) throws Exception {
    // Uses the keytool of the running JDK's java.home, so it doesn't depend on PATH.
    List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
    Collections.addAll(cmd, args);
    // stderr is merged into stdout and read to the end before waitFor, so the process can't stall
    // on a full pipe. The output becomes the assertion message on a non-zero exit.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(out, 0, p.waitFor());
  }

  @Before
  public void startServer() throws Exception {
    // The client credentials and user match userPass(). The JWT key is registered under the same
    // consumer key that jwt() sends.
    server = new RestServer(0).tls(keyStore.getPath(), "changeit").dataCloud().client("app", "s3cret").user("max", "mule")
        .jwtKey("app", Files.readString(certificate.toPath()))
        .seed(Files.readString(Path.of("examples/datacloud.json"))).start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  private Host userPass(String password) {
    // Map.of rejects null values, so callers must pass a non-null password.
    return Host.start(SalesforceDataCloudConnector.class, Map.of("clientId", "app", "clientSecret", "s3cret", "username", "max",
        "password", password, "audienceUrl", server.baseUri())).withProvider("oauth-user-pass");
  }

  private Host jwt(String storePassword) {
    // This is the same PKCS12 store the server uses for TLS. A wrong storePassword makes the login
    // fail, and the test expects UNAUTHORIZED for that.
    return Host.start(SalesforceDataCloudConnector.class, Map.of("consumerKey", "app", "keyStorePath", keyStore.getPath(),
        "storePassword", storePassword, "keyAlias", "sdc", "subject", "max", "audienceUrl", server.baseUri())).withProvider("oauth-jwt");
  }

  private static JsonElement json(Object result) throws Exception {
    // Assumes the operation returned a Result whose output is an InputStream. It reads the stream
    // fully as UTF-8 and parses it as JSON.
    return JsonParser.parseString(new String(((InputStream) ((Result<?, ?>) result).getOutput()).readAllBytes(), StandardCharsets.UTF_8));
  }

  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    // Takes key/value pairs in order. An odd-length argument list throws on kv[i + 1]. A HashMap
    // is used so tests can change the map afterwards, as the paging test does.
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  private static String error(Host host, ThrowingRunnable call) {
    // Any Throwable counts as a failure. Tests then check only the leading error type of the line,
    // for example SDC:NOT_FOUND.
    Throwable t = assertThrows(Throwable.class, call);
    return host.errorLine(t);
  }

  /**
   * This map is shared by all tests, so any change must be made on a copy.
   */
  private static final Map<String, Object> RUNNERS = args("sourceNameUriParam", "Data_Cloud", "objectNameUriParam", "runner_profiles",
      "insertObjectsBody", "{\"data\": [{\"id\": \"r1\", \"name\": \"Ann\"}, {\"id\": \"r2\", \"name\": \"Bob\"}]}");

  private static JsonElement query(Host host) throws Throwable {
    // ORDER BY id makes the row order fixed, so exact JSON array comparisons hold.
    return json(host.run("query", args("queryBody", "{\"sql\": \"SELECT id, name FROM runner_profiles ORDER BY id\"}"))).getAsJsonObject().get("data");
  }

  @Test
  public void usernamePasswordLoginReachesTheApiAndAWrongPasswordIsUnauthorized() throws Throwable {
    try (Host host = userPass("mule")) {
      host.testConnection();
      // The seed data holds two metadata entries.
      assertEquals(2, json(host.run("getMetaByCategory", Map.of())).getAsJsonObject().getAsJsonArray("metadata").size());
    }
    try (Host host = userPass("wrong")) {
      String line = error(host, host::testConnection);
      assertTrue(line, line.startsWith("SDC:UNAUTHORIZED"));
    }
  }

  @Test
  public void jwtBearerLoginIsAcceptedAndAWrongStorePasswordIsUnauthorized() throws Throwable {
    try (Host host = jwt("changeit")) {
      // An empty filter list returns all three seeded profiles, p1 to p3.
      assertEquals(3, json(host.run("getParentWithFilters", args("dataModelNameUriParam", "UnifiedIndividual__dlm", "filtersQueryParam", "[]")))
          .getAsJsonObject().getAsJsonArray("data").size());
    }
    try (Host host = jwt("nope")) {
      String line = error(host, host::testConnection);
      assertTrue(line, line.startsWith("SDC:UNAUTHORIZED"));
    }
  }

  @Test
  public void streamingIngestInsertsAndDeletesAndAnUnknownObjectIsNotFound() throws Throwable {
    try (Host host = userPass("mule")) {
      assertEquals(JsonParser.parseString("{\"accepted\": true}"), json(host.run("insertObjects", RUNNERS)));
      assertEquals(2, query(host).getAsJsonArray().size());
      // With both ids deleted, the same query returns an empty array.
      host.run("deleteObjects", args("sourceNameUriParam", "Data_Cloud", "objectNameUriParam", "runner_profiles", "idsQueryParams", List.of("r1", "r2")));
      assertEquals(0, query(host).getAsJsonArray().size());
      // Copies RUNNERS so the shared map keeps its real object name.
      Map<String, Object> unknown = new HashMap<>(RUNNERS);
      unknown.put("objectNameUriParam", "nope");
      String line = error(host, () -> host.run("insertObjects", unknown));
      assertTrue(line, line.startsWith("SDC:NOT_FOUND"));
    }
  }

  @Test
  public void bulkJobUploadsCsvRowsAndADeletedJobIsNotFound() throws Throwable {
    try (Host host = userPass("mule")) {
      String id = json(host.run("createBulkJob", args("sourceNameUriParam", "Data_Cloud", "objectNameUriParam", "runner_profiles",
          "operationUriParam", "upsert"))).getAsJsonObject().get("id").getAsString();
      // The second row quotes a field that contains a comma. The later query expects "Dee, Jr." to
      // come back as one name value.
      host.run("uploadDataBulkJob", args("idUriParam", id, "uploadDataBulkJobBody", "id,name,city\nr3,Cid,Oslo\nr4,\"Dee, Jr.\",Rome\n"));
      assertEquals("UploadComplete", json(host.run("updateBulkOperationJob", args("idUriParam", id, "state", "UploadComplete")))
          .getAsJsonObject().get("state").getAsString());
      // Right after the state changes to UploadComplete, the job already reads back as
      // JobComplete.
      assertEquals("JobComplete", json(host.run("getBulkJob", args("idUriParam", id))).getAsJsonObject().get("state").getAsString());
      // Only r3 and r4 come back, because this test's server started from the seed and nothing
      // else was inserted.
      assertEquals(JsonParser.parseString("[{\"id\": \"r3\", \"name\": \"Cid\"}, {\"id\": \"r4\", \"name\": \"Dee, Jr.\"}]"), query(host));
      host.run("deleteBulkJob", args("idUriParam", id));
      String line = error(host, () -> host.run("getBulkJob", args("idUriParam", id)));
      assertTrue(line, line.startsWith("SDC:NOT_FOUND"));
    }
  }

  @Test
  public void queryReturnsTheIngestedRowsAndMalformedSqlIsABadRequest() throws Throwable {
    try (Host host = userPass("mule")) {
      host.run("insertObjects", RUNNERS);
      assertEquals(JsonParser.parseString("[{\"id\": \"r1\", \"name\": \"Ann\"}, {\"id\": \"r2\", \"name\": \"Bob\"}]"), query(host));
      String line = error(host, () -> host.run("query", args("queryBody", "{\"sql\": \"SELECT id FROM runner_profiles WHERE\"}")));
      assertTrue(line, line.startsWith("SDC:BAD_REQUEST"));
    }
  }

  @Test
  public void profileReadsPageByLimitAndOffsetAndAnUnknownModelIsNotFound() throws Throwable {
    try (Host host = jwt("changeit")) {
      // A limit of 2 at offset 0 gives p1 and p2 with done false. Offset 2 then gives only p3, and
      // done is true because 2 + 1 reaches all 3 rows.
      Map<String, Object> page = args("dataModelNameUriParam", "UnifiedIndividual__dlm", "filtersQueryParam", "[]", "limitQueryParam", 2,
          "offsetQueryParam", 0, "fieldsQueryParam", "Id__c");
      assertEquals(JsonParser.parseString("{\"data\": [{\"Id__c\": \"p1\"}, {\"Id__c\": \"p2\"}], \"done\": false}"),
          json(host.run("getParentWithFilters", page)));
      page.put("offsetQueryParam", 2);
      assertEquals(JsonParser.parseString("{\"data\": [{\"Id__c\": \"p3\"}], \"done\": true}"), json(host.run("getParentWithFilters", page)));
      // Limit 1 at offset 1 selects the insight's second row.
      assertEquals(JsonParser.parseString("{\"data\": [{\"CustomerId__c\": \"p2\", \"TotalSpend__c\": 80}], \"done\": true}"),
          json(host.run("getCalculatedInsightWithFiltersFieldsAndLimit", args("ciNameUriParam", "Spend__cio", "limitQueryParam", 1,
              "offsetQueryParam", 1))));
      page.put("dataModelNameUriParam", "Nope__dlm");
      String line = error(host, () -> host.run("getParentWithFilters", page));
      assertTrue(line, line.startsWith("SDC:NOT_FOUND"));
    }
  }

  @Test
  public void aRevokedTokenFailsAsAConnectionError() throws Throwable {
    try (Host host = userPass("mule")) {
      host.run("getMetaByCategory", Map.of());
      // The access token is revoked on the server side. The next call's rejection must surface as
      // a connectivity error, not UNAUTHORIZED.
      server.revokeTokens();
      String line = error(host, () -> host.run("getMetaByCategory", Map.of()));
      assertTrue(line, line.startsWith("SDC:CONNECTIVITY"));
    }
  }

  private static int post(int port, String body, String signature) throws Exception {
    // Posts in plain HTTP to the listener's /events path and discards the response body; only the
    // status code is used.
    return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/events"))
        .header("x-signature", signature).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.discarding()).statusCode();
  }

  private static String sign(String body) throws Exception {
    // The signature is the Base64 of HMAC-SHA256 over the UTF-8 body, keyed with the same key
    // passed as signingKey to the source.
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec("k3y".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    return Base64.getEncoder().encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void webhookListenerTakesSignedPostsAndRefusesAWrongSignature() throws Throwable {
    int port;
    // Binds port 0 to get a free port, then releases it so the listener can bind it.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    // A synchronized list, because events can be added from listener threads.
    List<Object> events = Collections.synchronizedList(new ArrayList<>());
    try (Host host = Host.start(SalesforceDataCloudConnector.class, Map.of("host", "127.0.0.1", "port", port))) {
      Host.SourceRun run = host.startSource("webhook-listener", args("path", "/events", "signingKey", "k3y", "signingAlgorithm", "HmacSHA256"),
          events::add);
      assertEquals(201, post(port, "{\"n\": 1}", sign("{\"n\": 1}")));
      assertEquals(201, post(port, "{\"n\": 2}", sign("{\"n\": 2}")));
      // The body is n 3, but the signature is for n 2. The digest doesn't match, so the post gets
      // 401 and adds no event.
      assertEquals(401, post(port, "{\"n\": 3}", sign("{\"n\": 2}")));
      assertTrue(run.await(2, 5000));
      assertEquals(2, events.size());
      // The second event's output is the raw body text, which shows the events arrive in post
      // order.
      assertEquals("{\"n\": 2}", ((Result<?, ?>) events.get(1)).getOutput());
    }
  }

  @Test
  public void dataSenseTypesComeFromTheSchemas() throws Throwable {
    try (Host host = userPass("mule")) {
      // The types come from each operation's JSON schema: an object for query, an array of objects
      // under data for insert, and plain text for bulk upload.
      assertTrue(host.metadata("query", Map.of()).contains("input queryBody: Object{sql: String}"));
      assertTrue(host.metadata("insertObjects", Map.of()).contains("input insertObjectsBody: Object{data: Array<Object{}>}"));
      assertTrue(host.metadata("uploadDataBulkJob", Map.of()).contains("input uploadDataBulkJobBody: String"));
    }
  }
}
