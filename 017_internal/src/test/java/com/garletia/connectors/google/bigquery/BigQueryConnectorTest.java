/*
 * Integration tests that start the connector in a Host against a local RestServer and drive its
 * operations by name. Before each test a fresh 2048-bit RSA key pair is made, and the server gets
 * the OAuth client, five seeded query rows for job q1 and the public key for the JWT issuer. The
 * server is closed after each test. Hosts are built with JWT or OAuth parameters, and failures are
 * checked by the prefix of the error line, such as BIGQUERY:NOT_FOUND.
 */
package com.garletia.connectors.google.bigquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.google.bigquery.internal.extension.BigQueryConnector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

public class BigQueryConnectorTest {

  private static final String ISSUER = "bq-runner@demo-project.iam.gserviceaccount.com";
  private RestServer server;
  private KeyPair keys;

  @Before
  public void start() throws Exception {
    KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
    gen.initialize(2048);
    keys = gen.generateKeyPair();
    // The seed JSON maps the q1 query-results path to five rows such as {"f":[{"v":"row1"}]}, the
    // shape the query-results test reads back.
    StringBuilder seed = new StringBuilder("{\"/bigquery/v2/projects/demo-project/queries/q1\": [");
    for (int i = 1; i <= 5; i++) {
      seed.append(i > 1 ? "," : "").append("{\"f\":[{\"v\":\"row").append(i).append("\"}]}");
    }
    // The server receives only the public half of the key, as PEM, to check JWTs signed by the
    // issuer.
    server = new RestServer(0).client("app", "s3cret").bigQuery().seed(seed.append("]}").toString())
        .jwtKey(ISSUER, pem("PUBLIC KEY", keys.getPublic().getEncoded())).start();
  }

  @After
  public void stop() {
    server.close();
  }

  private static String pem(String kind, byte[] der) {
    // Wraps DER bytes as PEM text; the MIME Base64 encoder breaks lines at 76 characters between
    // the BEGIN and END lines.
    return "-----BEGIN " + kind + "-----\n" + Base64.getMimeEncoder().encodeToString(der) + "\n-----END " + kind + "-----\n";
  }

  private Host jwt(KeyPair signer, Object... extra) {
    // Base and audience URLs point at the local server, and the private key goes in as PKCS#8 PEM
    // from whichever key pair is passed.
    Map<String, Object> p = args("baseUri", server.baseUri() + "/bigquery/v2", "projectId", "demo-project",
        "privateKeyId", "k1", "privateKey", pem("PRIVATE KEY", signer.getPrivate().getEncoded()), "issuer", ISSUER,
        "audienceUrl", server.baseUri() + "/oauth/token");
    // Extra pairs override the defaults because they are put last.
    p.putAll(args(extra));
    return Host.start(BigQueryConnector.class, p).withProvider("jwt");
  }

  private Host oauth(Object... extra) {
    Map<String, Object> p = args("baseUri", server.baseUri() + "/bigquery/v2", "projectId", "demo-project",
        "clientId", "app", "clientSecret", "s3cret", "tokenUrl", server.baseUri() + "/oauth/token",
        "authorizationUrl", server.baseUri() + "/oauth/authorize");
    p.putAll(args(extra));
    return Host.start(BigQueryConnector.class, p).withProvider("oauth");
  }

  /**
   * Reads alternating names and values, e.g. ("jobId", "j1") gives {jobId=j1}; each name must be a
   * String.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Unwraps a Result and then a TypedValue, reading a stream as UTF-8 and anything else through
   * String.valueOf.
   */
  private static String text(Object o) throws Exception {
    if (o instanceof Result) {
      o = ((Result<?, ?>) o).getOutput();
    }
    if (o instanceof TypedValue) {
      o = ((TypedValue<?>) o).getValue();
    }
    return o instanceof InputStream ? new String(((InputStream) o).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(o);
  }

  private static JsonObject json(Object o) throws Exception {
    return JsonParser.parseString(text(o)).getAsJsonObject();
  }

  private static String error(Host host, String op, Map<String, Object> args) {
    // The operation must fail, and the returned text is Host's error line for the throwable.
    Throwable t = assertThrows(Throwable.class, () -> host.run(op, args));
    return host.errorLine(t);
  }

  private static String insert(Host host, String jobId) throws Throwable {
    // A minimal job body with the given id and a SELECT 1 query; the id read back from the
    // response is returned.
    String job = "{\"jobReference\":{\"jobId\":\"" + jobId + "\"},\"configuration\":{\"query\":{\"query\":\"SELECT 1\"}}}";
    return json(host.run("insertJob", args("jobValuesContent", job))).get("jobReference").getAsJsonObject()
        .get("jobId").getAsString();
  }

  /** Every item of every page, as text, with the page sizes. */
  private static List<String> items(Object pages, List<Integer> sizes) throws Exception {
    // Flattens the paged result into item texts while recording each page's size in sizes.
    List<String> out = new ArrayList<>();
    for (Object page : (List<?>) pages) {
      sizes.add(((List<?>) page).size());
      for (Object item : (List<?>) page) {
        out.add(text(item));
      }
    }
    return out;
  }

  // job 1: connect
  @Test
  public void jwtAndOAuthConnectionsPassTheTestAndAForeignKeyIsRefused() throws Throwable {
    try (Host host = jwt(keys)) {
      host.testConnection();
    }
    try (Host host = oauth()) {
      host.testConnection();
    }
    // A key pair the server does not know signs the JWT, so the connection test must be refused as
    // UNAUTHORIZED.
    KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
    gen.initialize(2048);
    try (Host host = jwt(gen.generateKeyPair())) {
      Throwable t = assertThrows(Throwable.class, host::testConnection);
      String e = host.errorLine(t);
      assertTrue(e, e.startsWith("BIGQUERY:UNAUTHORIZED"));
    }
  }

  // job 2: jobs
  @Test
  public void jobsAreInsertedReadCancelledAndDeleted() throws Throwable {
    try (Host host = jwt(keys)) {
      assertEquals("j1", insert(host, "j1"));
      // j2 exists only to be cancelled below.
      insert(host, "j2");
      JsonObject job = json(host.run("getJob", args("jobId", "j1")));
      assertEquals("demo-project:j1", job.get("id").getAsString());
      JsonObject cancelled = json(host.run("cancelJob", args("jobId", "j2")));
      assertEquals("DONE", cancelled.getAsJsonObject("job").getAsJsonObject("status").get("state").getAsString());
      // After deletion j1 must be NOT_FOUND, and cancelling an id never inserted gives the same
      // type.
      host.run("deleteJob", args("jobId", "j1"));
      String e = error(host, "getJob", args("jobId", "j1"));
      assertTrue(e, e.startsWith("BIGQUERY:NOT_FOUND"));
      e = error(host, "cancelJob", args("jobId", "nope"));
      assertTrue(e, e.startsWith("BIGQUERY:NOT_FOUND"));
    }
  }

  // job 3: list jobs
  @Test
  public void jobsAreListedOnceEachOverPagesAndAWrongTokenIsRefused() throws Throwable {
    try (Host host = jwt(keys)) {
      for (int i = 1; i <= 5; i++) {
        insert(host, "j" + i);
      }
      List<Integer> sizes = new ArrayList<>();
      List<String> ids = new ArrayList<>();
      // maxResults 2 splits the five jobs over pages; each item is one job as JSON.
      for (String item : items(host.run("listJobs", args("maxResults", 2)), sizes)) {
        ids.add(JsonParser.parseString(item).getAsJsonObject().getAsJsonObject("jobReference").get("jobId").getAsString());
      }
      assertEquals(List.of("j1", "j2", "j3", "j4", "j5"), ids);
      // Only the first three sizes are checked, so a further empty page would not fail the test.
      assertEquals(List.of(2, 2, 1), sizes.subList(0, 3));
      // An unknown page token must come back as BAD_REQUEST.
      String e = error(host, "listJobs", args("maxResults", 2, "pageToken", "bogus"));
      assertTrue(e, e.startsWith("BIGQUERY:BAD_REQUEST"));
    }
  }

  // job 4: query results
  @Test
  public void queryRowsComeBackInOrderOverPagesAndAnUnknownJobIsNotFound() throws Throwable {
    try (Host host = jwt(keys)) {
      List<Integer> sizes = new ArrayList<>();
      List<String> rows = new ArrayList<>();
      // Rows of q1 come from the seed written in start, two per page.
      for (String item : items(host.run("getQueryResults", args("jobId", "q1", "maxResults", 2)), sizes)) {
        rows.add(JsonParser.parseString(item).getAsJsonObject().getAsJsonArray("f").get(0).getAsJsonObject().get("v").getAsString());
      }
      assertEquals(List.of("row1", "row2", "row3", "row4", "row5"), rows);
      assertEquals(List.of(2, 2, 1), sizes.subList(0, 3));
      String e = error(host, "getQueryResults", args("jobId", "missing"));
      assertTrue(e, e.startsWith("BIGQUERY:NOT_FOUND"));
    }
  }

  // job 5: token rules
  @Test
  public void jwtTokenIsRenewedBeforeExpiry() throws Throwable {
    server.tokenSeconds(3); // renewed each second: a late renewal on a slow machine still finds its token valid
    try (Host host = jwt(keys, "expirationInterval", 1, "expirationIntervalTimeUnit", "SECONDS")) {
      insert(host, "j1");
      // Waits past the first token's 3-second lifetime, so getJob below succeeds only with a
      // renewed token.
      Thread.sleep(4000);
      assertEquals("demo-project:j1", json(host.run("getJob", args("jobId", "j1"))).get("id").getAsString());
    }
  }

  @Test
  public void oauthRefreshesOnUnauthorizedUnlessTheConditionSaysOtherwise() throws Throwable {
    server.tokenSeconds(1);
    try (Host host = oauth()) {
      insert(host, "j1");
      // Sleeps past the 1-second token lifetime, so getJob must succeed after the connector
      // refreshes its token.
      Thread.sleep(1200);
      assertEquals("demo-project:j1", json(host.run("getJob", args("jobId", "j1"))).get("id").getAsString());
    }
    server.tokenSeconds(3600); // the first call of each below must not find its new token expired on a slow machine
    // A condition of false turns refresh off, so a revoked token ends in UNAUTHORIZED.
    try (Host host = oauth("refreshTokenCondition", "#[false]")) {
      host.run("getJob", args("jobId", "j1"));
      server.revokeTokens();
      String e = error(host, "getJob", args("jobId", "j1"));
      assertTrue(e, e.startsWith("BIGQUERY:UNAUTHORIZED"));
    }
    // With an expression reading retry.allowed, evaluating the refresh condition fails, and the
    // error text must say so.
    try (Host host = oauth("refreshTokenCondition", "#[retry.allowed]")) {
      host.run("getJob", args("jobId", "j1"));
      server.revokeTokens();
      String e = error(host, "getJob", args("jobId", "j1"));
      assertTrue(e, e.contains("Failed to execute defined OAuth2 RefreshTokenCondition"));
    }
  }

  // job 6: DataSense
  @Test
  public void jobTypesPrintFromTheirSchemas() throws Throwable {
    try (Host host = jwt(keys)) {
      // The output type of getJob and the input type of insertJob must show fields from the job
      // schema.
      String out = host.metadata("getJob", args());
      assertTrue(out, out.contains("jobReference") && out.contains("status"));
      String in = host.metadata("insertJob", args());
      assertTrue(in, in.contains("configuration"));
    }
  }
}
