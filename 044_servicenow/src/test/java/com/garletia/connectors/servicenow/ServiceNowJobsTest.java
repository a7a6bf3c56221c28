/*
 * Runs the ServiceNow connector end to end against an in-process ServiceNowServer, in seven
 * groups: connection tests, raw SOAP invoke, WS-Security, the record operations, the polling
 * listener, table listing and DataSense metadata. start() builds a fresh server before each test.
 * host(...) starts the connector with basic-auth parameters plus per-test overrides and keeps the
 * Host in a field, so stop() can close it before the server stops. Responses come back as text
 * through text(), and values are read with the regex helper all(). errorOf converts an expected
 * failure into the host's one-line error. Tests that set system properties clear them again at the
 * end.
 */
package com.garletia.connectors.servicenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.connection.provider.BasicAuthenticationConnectionProvider;
import com.garletia.connectors.servicenow.internal.extension.ServiceNowConnector;
import com.garletia.connectors.servicenow.internal.operation.sidecar.CreateRecordOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.SearchRecordOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.UpdateRecordOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata.SearchRecordSampleDataProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientFactory;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import servicenowserver.ServiceNowServer;

public class ServiceNowJobsTest {

  private ServiceNowServer server;
  /**
   * Set by host(...) or assigned directly in the OAuth test; it stays null when a test never
   * starts one, which is why stop() checks it.
   */
  private Host host;

  @Before
  public void start() throws Exception {
    // A new server for every test, so recorded requests, table rows, expired tokens and security
    // requirements never carry over from one test to the next.
    server = new ServiceNowServer(0, "admin", "secret", ZoneId.of("America/Los_Angeles"));
  }

  @After
  public void stop() {
    if (host != null) {
      host.close();
    }
    server.stop();
  }

  /**
   * Copies the immutable Map.of defaults into a HashMap so putAll can override them; for example,
   * host(Map.of("password", "wrong")) replaces "secret". The started Host is stored in the field,
   * and tests that start a second host close the earlier one first.
   */
  private Host host(Map<String, Object> extra) {
    Map<String, Object> params = new HashMap<>(Map.of("serviceAddress", server.address(), "username", "admin",
                                                       "password", "secret"));
    params.putAll(extra);
    return host = Host.start(ServiceNowConnector.class, params).withProvider("basic-connection");
  }

  /**
   * Unwraps in layers: the output of a Result, then the value of a TypedValue, then the full
   * content of an InputStream decoded as UTF-8. Anything else goes through String.valueOf, so null
   * becomes "null". A stream can be read only once.
   */
  private static String text(Object out) throws Exception {
    Object v = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    v = v instanceof TypedValue ? ((TypedValue<?>) v).getValue() : v;
    return v instanceof InputStream ? new String(((InputStream) v).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(v);
  }

  /**
   * referenceValue is added separately because Map.of throws on null values, and leaving the key
   * out differs from sending an empty one.
   */
  private String invoke(String table, String operation, String referenceValue, String body) throws Throwable {
    Map<String, Object> args = new HashMap<>(Map.of("service", table, "operation", operation, "body", body));
    if (referenceValue != null) {
      args.put("referenceValue", referenceValue);
    }
    return text(host.run("invoke", args));
  }

  /**
   * Wraps the field XML in an ns0-prefixed element named after the operation, in a namespace built
   * from the table name. For example, body("incident", "insert", "<priority>1</priority>") gives
   * an ns0:insert element that holds the priority element.
   */
  private static String body(String table, String operation, String fields) {
    return "<ns0:" + operation + " xmlns:ns0=\"http://www.service-now.com/" + table + "\">" + fields + "</ns0:" + operation + ">";
  }

  /**
   * Finds only elements without attributes or nested tags, in document order. For example, two
   * <number> elements give [INC1, INC2], and an empty <state></state> gives [""]. "<caller_id>"
   * never matches inside "<dv_caller_id>" because the '<' must come right before the tag name.
   */
  private static List<String> all(String text, String tag) {
    Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(text);
    List<String> found = new ArrayList<>();
    while (m.find()) {
      found.add(m.group(1));
    }
    return found;
  }

  /**
   * Calls host.errorLine on whatever r throws, so host must be set by the time the throw happens.
   * Calling host(...) inside r works, because the field is assigned before testConnection runs.
   * The return after fail is unreachable but needed to compile.
   */
  private String errorOf(ThrowingRunnable r) {
    try {
      r.run();
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    fail("no error");
    return null;
  }

  /**
   * Runnable cannot throw checked exceptions, and the lambdas here call methods that throw
   * Throwable.
   */
  interface ThrowingRunnable {
    void run() throws Throwable;
  }

  // ---------------------------------------------------------------- job 1: connect and test

  @Test
  public void basicConnectionTestReadsTheWsdlAndAnswersGetKeys() throws Exception {
    // A connection test is expected to fetch the sys_db_object WSDL and then make a SOAP call on
    // it; the first assertion prints every recorded request when it fails.
    host(Map.of()).testConnection();
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.equals("POST /sys_db_object.do?WSDL")));
    assertTrue(server.requests.stream().anyMatch(r -> r.equals("POST /sys_db_object.do?SOAP")));
  }

  @Test
  public void aWrongPasswordFailsTheConnectionTest() {
    // Starting the host with a bad password succeeds; the failure appears only at testConnection,
    // typed INVALID_WSDL and carrying the server's message.
    host(Map.of("password", "wrong"));
    String error = errorOf(() -> host.testConnection());
    assertTrue(error, error.startsWith("SERVICENOW:INVALID_WSDL") && error.contains("User Not Authenticated"));
  }

  @Test
  public void theCustomTransportSendsThroughTheUsersHttpRequester() throws Throwable {
    // Names the requester "sn" and gives it the server address with the real credentials embedded.
    // The connector's own username and password are "x" and "y", so a successful call proves that
    // the credentials came from the requester.
    System.setProperty("mulehost.http.requester.sn", server.address().replace("://", "://admin:secret@"));
    host(Map.of("username", "x", "password", "y", "transport.requesterConfig", "sn")).testConnection();
    // On a fresh server the first inserted incident is numbered INC0010001, as the invoke test
    // also expects.
    assertEquals(List.of("INC0010001"), all(invoke("incident", "insert", null, body("incident", "insert", "<priority>1</priority>")), "number"));
    assertTrue(invoke("incident", "getRecords", "ALL", body("incident", "getRecords", "")).contains("<dv_caller_id"));
    System.clearProperty("mulehost.http.requester.sn");
  }

  /**
   * Replaces the HTTP service with a proxy that returns the recording factory from every method.
   * Each client it makes logs the names of the methods called on it, and after initialise, start
   * and stop the last call logged on each client must be "stop".
   */
  @Test
  public void theBasicProviderStopsEveryHttpClientItStarted() throws Exception {
    List<List<String>> clients = new ArrayList<>();
    HttpClientFactory factory = configuration -> {
      List<String> calls = new ArrayList<>();
      clients.add(calls);
      // The handler returns null for every method, so only calls whose return value is ignored or
      // is an object can be recorded.
      return (HttpClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpClient.class},
                                                 (p, m, a) -> {
                                                   calls.add(m.getName());
                                                   return null;
                                                 });
    };
    BasicAuthenticationConnectionProvider provider = new BasicAuthenticationConnectionProvider();
    set(provider, "httpService", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpService.class},
                                                        (p, m, a) -> factory));
    provider.initialise();
    provider.start();
    provider.stop();
    assertTrue(clients.toString(), clients.stream().allMatch(c -> c.get(c.size() - 1).equals("stop")));
  }

  /**
   * getDeclaredField searches one class only, so the loop climbs the superclasses until it finds
   * the field. It throws NoSuchFieldException once it passes Object, letting the test inject
   * fields without a container.
   */
  static void set(Object target, String name, Object value) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (NoSuchFieldException e) {
        // superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  @Test
  public void oauthConnectionSendsTheBearerTokenAndAnExpiredTokenIsRefreshed() throws Throwable {
    String s = server.address();
    // Started directly rather than through host(...) because this provider takes a client id and
    // secret, not a username and password.
    host = Host.start(ServiceNowConnector.class, Map.of("serviceAddress", s, "clientId", "client", "clientSecret", "secret",
        "authorizationUrl", s + "/oauth_auth.do", "tokenUrl", s + "/oauth_token.do")).withProvider("oauth2-auth-code-connection");
    assertTrue(invoke("incident", "getKeys", null, body("incident", "getKeys", "")).contains("<count>0</count>"));
    server.expireAccessTokens(); // the call answers 401, the host refreshes the token and calls again
    assertTrue(invoke("incident", "getKeys", null, body("incident", "getKeys", "")).contains("<count>0</count>"));
    // Exactly two token requests are expected: the first grant and the one refresh after the 401.
    assertEquals(server.requests.toString(), 2, server.requests.stream().filter(r -> r.startsWith("POST /oauth_token.do")).count());
  }

  // ---------------------------------------------------------------- job 2: invoke

  @Test
  public void insertTwiceThenGetRecordsReturnsBothWithDisplayValuesWhenAsked() throws Throwable {
    host(Map.of());
    // The first seeded user's sys_id serves as the reference value for caller_id.
    String caller = server.rows("sys_user").get(0).get("sys_id");
    String first = invoke("incident", "insert", null, body("incident", "insert",
        "<short_description>Printer on fire</short_description><caller_id>" + caller + "</caller_id>"));
    invoke("incident", "insert", null, body("incident", "insert", "<short_description>Mail is down</short_description>"));
    assertEquals(List.of("INC0010001"), all(first, "number"));

    // Ordering by number puts the first insert first, which is why the short descriptions are
    // compared as an ordered list.
    String records = invoke("incident", "getRecords", null, body("incident", "getRecords", "<__order_by>number</__order_by>"));
    assertEquals(List.of("Printer on fire", "Mail is down"), all(records, "short_description"));
    assertEquals(caller, all(records, "caller_id").get(0));
    // With referenceValue TRUE, caller_id holds the display name instead of the sys_id. The next
    // call uses ALL, which keeps the sys_id in caller_id and adds dv_caller_id with the name.
    String shown = invoke("incident", "getRecords", "TRUE", body("incident", "getRecords", "<number>INC0010001</number>"));
    assertEquals(List.of("Abel Tuter"), all(shown, "caller_id"));
    String both = invoke("incident", "getRecords", "ALL", body("incident", "getRecords", "<number>INC0010001</number>"));
    assertEquals(List.of(caller), all(both, "caller_id"));
    assertEquals(List.of("Abel Tuter"), all(both, "dv_caller_id"));
  }

  @Test
  public void anUnknownTableIsAnInvalidWsdlAndHeadersWithoutTheHeadersRootABadRequest() throws Throwable {
    host(Map.of()).testConnection();
    String unknown = errorOf(() -> invoke("no_such_table", "getKeys", null, body("no_such_table", "getKeys", "")));
    assertTrue(unknown, unknown.startsWith("SERVICENOW:INVALID_WSDL") && unknown.contains("Invalid table name no_such_table"));
    // Here the headers root is soapHeaders; a root other than <headers> is expected to be rejected
    // as BAD_REQUEST before any call is made.
    String headers = errorOf(() -> host.run("invoke", Map.of("service", "incident", "operation", "getKeys",
        "body", body("incident", "getKeys", ""), "headers", "<soapHeaders><a>1</a></soapHeaders>")));
    assertTrue(headers, headers.startsWith("SERVICENOW:BAD_REQUEST"));
    // With the <headers> root, each child goes as a SOAP header and the call succeeds.
    String ok = text(host.run("invoke", Map.of("service", "incident", "operation", "getKeys",
        "body", body("incident", "getKeys", ""), "headers", "<headers><trace xmlns=\"urn:t\">1</trace></headers>")));
    assertTrue(ok, ok.contains("<count>0</count>"));
  }

  // ---------------------------------------------------------------- job 3: WS-Security

  @Test
  public void usernameTokensAsTextAndDigestAndAnX509SignatureAreAccepted() throws Throwable {
    // The server demands a username token and a signature checked against the certificate in
    // sign.pem, while the connector signs with the signer key in sign.p12. Each password type
    // starts and closes its own host.
    server.requireUsernameToken("wsuser", "wspass");
    java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory.getInstance("X.509");
    try (InputStream in = getClass().getResourceAsStream("/sign.pem")) {
      server.requireSignature((java.security.cert.X509Certificate) cf.generateCertificate(in));
    }
    Map<String, Object> sign = Map.of("signSecurityStrategy.keyStoreConfiguration.storePath", "sign.p12",
        "signSecurityStrategy.keyStoreConfiguration.type", "pkcs12", "signSecurityStrategy.keyStoreConfiguration.alias", "signer",
        "signSecurityStrategy.keyStoreConfiguration.password", "changeit", "usernameTokenSecurityStrategy.username", "wsuser");
    for (String type : new String[] {"TEXT", "DIGEST"}) {
      Map<String, Object> p = new HashMap<>(sign);
      p.put("usernameTokenSecurityStrategy.password", "wspass");
      p.put("usernameTokenSecurityStrategy.passwordType", type);
      host(p).testConnection();
      host.close();
    }
    Map<String, Object> wrong = new HashMap<>(sign);
    wrong.put("usernameTokenSecurityStrategy.password", "nope");
    // The wrong map still signs and omits the password type, so only the username token's password
    // differs from the accepted runs.
    String refused = errorOf(() -> host(wrong).testConnection());
    assertTrue(refused, refused.contains("The security token could not be authenticated"));
  }

  @Test
  public void anUnsignedCallIsRefusedWhereASignatureIsRequired() throws Throwable {
    java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory.getInstance("X.509");
    try (InputStream in = getClass().getResourceAsStream("/sign.pem")) {
      server.requireSignature((java.security.cert.X509Certificate) cf.generateCertificate(in));
    }
    // No signing parameters are given, so the body goes unsigned even though the server's basic
    // credentials match.
    String refused = errorOf(() -> host(Map.of()).testConnection());
    assertTrue(refused, refused.contains("The message body is not signed"));
  }

  // ---------------------------------------------------------------- job 4: record operations

  @Test
  public void createUpdateAndSearchOverTwoPages() throws Throwable {
    // The cast relies on testConnection returning the live connection; the operations below are
    // called on it directly instead of through host.run.
    ServiceNowConnection connection = (ServiceNowConnection) host(Map.of()).testConnection();
    String created = text(new CreateRecordOperation().createRecord(connection, "incident",
        Map.of("short_description", "Disk full", "priority", "2"), null));
    String sysId = all(created, "sys_id").get(0);
    new UpdateRecordOperation().updateRecord(connection, "incident", Map.of("sys_id", sysId, "state", "6"), null);
    // Row 0 is the record created above, because the incident table started empty in this test.
    assertEquals("6", server.rows("incident").get(0).get("state"));

    // The first record plus 24 more gives 25 rows with priority 2. The priority 5 row is excluded
    // by the query, so the pages are 20 and then 5, and the empty third page ends the loop.
    for (int i = 0; i < 24; i++) {
      new CreateRecordOperation().createRecord(connection, "incident", Map.of("short_description", "n" + i, "priority", "2"), null);
    }
    new CreateRecordOperation().createRecord(connection, "incident", Map.of("short_description", "other", "priority", "5"), null);
    PagingProvider<ServiceNowConnection, TypedValue<String>> pages =
        new SearchRecordOperation().searchRecord("incident", "priority=2", null);
    List<Integer> sizes = new ArrayList<>();
    List<TypedValue<String>> page;
    while (!(page = pages.getPage(connection)).isEmpty()) {
      sizes.add(page.size());
    }
    assertEquals(List.of(20, 5), sizes);
  }

  // ---------------------------------------------------------------- job 5: listener

  @Test
  public void recordsUpdatedAfterStartArePrintedOnceInUpdateOrderAndAgainWhenUpdated() throws Throwable {
    String old = server.rows("sys_user").get(0).get("sys_id");
    // The polling interval is set in milliseconds through a system property and cleared in finally
    // so that it does not affect later tests.
    System.setProperty("mule.polling.frequency", "300");
    List<String> events = Collections.synchronizedList(new ArrayList<>());
    // The callback can run on a polling thread, hence the synchronized list. text's checked
    // exception is rethrown unchecked because the consumer cannot throw it.
    Host.SourceRun run = host(Map.of()).startSource("new-or-updated-record-listener", Map.of("tableName", "incident"),
        e -> {
          try {
            events.add(text(e));
          } catch (Exception ex) {
            throw new IllegalStateException(ex);
          }
        });
    try {
      ServiceNowConnection connection = (ServiceNowConnection) host.testConnection();
      // Each sleep of just over a second puts the next change in a later whole second than the
      // step before it, so every change falls after the previous poll's position.
      Thread.sleep(1100);
      String a = all(text(new CreateRecordOperation().createRecord(connection, "incident",
          Map.of("short_description", "first"), null)), "sys_id").get(0);
      assertTrue(run.await(1, 20000)); // a poll sees "first" before it is updated
      Thread.sleep(1100);
      new CreateRecordOperation().createRecord(connection, "incident", Map.of("short_description", "second"), null);
      Thread.sleep(1100);
      new UpdateRecordOperation().updateRecord(connection, "incident", Map.of("sys_id", a, "state", "2"), null);
      assertTrue(run.await(3, 20000));
      // The extra second lets any duplicate event arrive before the exact list is compared.
      Thread.sleep(1000);
      List<String> seen = events.stream().map(e -> all(e, "short_description").get(0) + all(e, "state"))
          .collect(Collectors.toList());
      // The state part is the toString of a list: "[]" covers both a missing state element and an
      // empty one, and "first[2]" is the updated record seen again.
      assertEquals(List.of("first[]", "second[]", "first[2]"), seen);
      assertFalse(old.isEmpty());
    } finally {
      run.close();
      System.clearProperty("mule.polling.frequency");
    }
  }

  // ---------------------------------------------------------------- job 6: tables

  @Test
  public void tablesComeFromSysDbObject500APagePlusUserTablesOrAFixedListWhenUnreadable() throws Throwable {
    // Names use i % 26 and i / 26 as letters, so i = 0 gives x_app_a_a and i = 519 gives
    // x_app_z_t. 520 tables are more than one page of 500, so listing them needs a second read.
    for (int i = 0; i < 520; i++) {
      server.addTable("x_app_" + (char) ('a' + i % 26) + "_" + (char) ('a' + i / 26), "App " + i, true, "u_name");
    }
    ServiceNowConnection connection = (ServiceNowConnection) host(Map.of("userTables", "U_RATING")).testConnection();
    List<String> names = connection.getTableNames().collect(Collectors.toList());
    // The count of 524 covers the 520 added tables plus the server's own tables and the user
    // table, which is given as U_RATING and expected back as u_rating.
    assertEquals(524, names.size());
    assertTrue(names.containsAll(List.of("incident", "sys_user", "x_app_z_t", "u_rating")));
    host.close();

    ServiceNowConnection limited = (ServiceNowConnection) host(Map.of()).testConnection();
    // The table list loads on first use; by then the account has lost access to sys_db_object.
    server.setSysDbObjectReadable(false);
    List<String> fixed = limited.getTableNames().collect(Collectors.toList());
    assertTrue(fixed.containsAll(List.of("incident", "change_request", "sys_user")));
    // The fallback is a fixed list, so none of the added tables can appear in it.
    assertFalse(fixed.contains("x_app_a_a"));
  }

  // ---------------------------------------------------------------- job 7: DataSense

  @Test
  public void dataSenseGivesKeysTypesValuesAndSampleData() throws Throwable {
    String metadata = host(Map.of()).metadata("invoke", Map.of("service", "incident", "operation", "insert"));
    assertTrue(metadata, metadata.contains("input body: Object{insert: Object{number?: String, short_description?: String"));
    assertTrue(metadata, metadata.contains("insertResponse: Object{sys_id: String, number: String}"));
    // Checks the key tree's two-space indentation: the table, then each operation, then the TRUE,
    // FALSE and ALL reference values.
    assertTrue(metadata, metadata.matches("(?s).*keys:.*incident\\n    deleteMultiple\\n      TRUE\\n      FALSE\\n      ALL.*"));
    assertTrue(metadata, metadata.matches("(?s).*values of referenceValue:\\n  (ALL|TRUE|FALSE)\\n.*"));

    ServiceNowConnection connection = (ServiceNowConnection) host.testConnection();
    new CreateRecordOperation().createRecord(connection, "incident", Map.of("short_description", "sample"), null);
    new CreateRecordOperation().createRecord(connection, "incident", Map.of("short_description", "later"), null);
    SearchRecordSampleDataProvider sample = new SearchRecordSampleDataProvider();
    set(sample, "connection", connection);
    set(sample, "tableName", "incident");
    List<TypedValue<String>> records = sample.getSample().getOutput();
    // Of the two records created, only the earlier one, "sample", is expected as the sample.
    assertEquals(1, records.size());
    assertTrue(records.get(0).getValue().contains("<short_description>sample</short_description>"));
  }
}
