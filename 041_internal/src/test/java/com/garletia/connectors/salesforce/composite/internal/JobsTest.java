/*
 * Runs the connector's operations end to end. Each test starts a Host for a connection provider,
 * runs operations or metadata resolution by name, and checks the outputs against a
 * SalesforceServer on a free local port, often by reading that server's store directly. The
 * keystores are generated once per class in keystores(), before any test instance exists. Each
 * instance then builds its own server in a field initializer, and that server's certificate must
 * already be set. stop() closes the server after every test, so record counts such as four
 * Contacts start from an empty store.
 */
package com.garletia.connectors.salesforce.composite.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.param.HttpClientParams;
import com.garletia.connectors.salesforce.composite.internal.connection.provider.OAuthConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.extension.SalesforceCompositeConnector;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mulehost.Host;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import salesforceserver.SalesforceServer;

/** The connector's jobs through the host stand-in, against the Salesforce stand-in on loopback. */
public class JobsTest {

  /**
   * Holds the three generated keystores for the whole class; the rule deletes the folder after the
   * last test.
   */
  @ClassRule
  public static final TemporaryFolder DIR = new TemporaryFolder();
  /**
   * Keystore whose certificate the server is given, so JWT and SAML logins signed with it succeed.
   */
  private static String appKeys;
  /**
   * Same alias and subject as the app keystore but a separate key pair, so its signatures do not
   * match the server's certificate.
   */
  private static String otherKeys;
  /**
   * Key pair whose certificate is signed with SHA384withRSA instead of SHA256withRSA.
   */
  private static String sha384Keys;
  /**
   * Read by newServer(), so it must be loaded before the first test instance is built.
   */
  private static X509Certificate appCert;

  /**
   * JUnit builds a new instance per test method, so every test gets a fresh server and store.
   */
  private final SalesforceServer server = newServer();

  /**
   * Wraps checked exceptions because it runs from a field initializer; port 0 lets the system pick
   * a free port.
   */
  private static SalesforceServer newServer() {
    try {
      SalesforceServer s = new SalesforceServer(0);
      s.clientId = "app";
      s.clientSecret = "s3cret";
      s.certificate = appCert;
      // The stored password is "pw" with "TOKEN" appended, the two values host() passes as
      // password and securityToken.
      s.users.put("ann@example.com", "pwTOKEN");
      // With two records per page, five Accounts come back as pages of 2, 2 and 1, which
      // postQueryStreamsEveryPage asserts as three pages.
      s.pageSize = 2;
      return s;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs the JDK's own keytool to write a PKCS12 keystore holding a 2048-bit RSA key pair under
   * alias "app", with "changeit" as both passwords; returns the file path.
   */
  private static String keystore(String name, String sigalg) throws Exception {
    String path = new File(DIR.getRoot(), name).getPath();
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", path,
                                   "-storepass", "changeit", "-keypass", "changeit", "-alias", "app", "-keyalg", "RSA",
                                   "-keysize", "2048", "-sigalg", sigalg, "-dname", "CN=app", "-storetype", "PKCS12")
        .redirectErrorStream(true).start();
    // Drains the merged output before waiting, so the process cannot stall on a full pipe.
    p.getInputStream().readAllBytes();
    // Any nonzero keytool exit fails the class setup.
    assertEquals(0, p.waitFor());
    return path;
  }

  @BeforeClass
  public static void keystores() throws Exception {
    appKeys = keystore("app.p12", "SHA256withRSA");
    otherKeys = keystore("other.p12", "SHA256withRSA");
    sha384Keys = keystore("sha384.p12", "SHA384withRSA");
    // Reloads the app keystore to take the certificate the server will check signatures against.
    java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
    ks.load(Files.newInputStream(new File(appKeys).toPath()), "changeit".toCharArray());
    // Re-parses the encoded bytes through CertificateFactory to get an X509Certificate from the
    // keystore's Certificate.
    appCert = (X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(ks.getCertificate("app").getEncoded()));
  }

  @After
  public void stop() {
    server.close();
  }

  /**
   * Passed to every provider by host(), so each login goes to this test's server.
   */
  private String tokenEndpoint() {
    return server.url() + "/services/oauth2/token";
  }

  /**
   * Starts a Host for the named provider with default parameters. "oauth-user-pass" gets the
   * consumer key and secret, user, password and token. "token-connection" gets only the endpoint.
   * Any other provider gets the key store parameters. The extra params are read as name/value
   * pairs that override the defaults, so host("oauth-jwt", "keyStore", otherKeys) swaps only the
   * keystore. An odd count fails at params[i + 1].
   */
  private Host host(String provider, Object... params) {
    Map<String, Object> p = new HashMap<>();
    if ("oauth-user-pass".equals(provider)) {
      p.putAll(Map.of("consumerKey", "app", "consumerSecret", "s3cret", "username", "ann@example.com",
                      "password", "pw", "securityToken", "TOKEN"));
    } else if (!"token-connection".equals(provider)) {
      p.putAll(Map.of("consumerKey", "app", "keyStore", appKeys, "storePassword", "changeit", "principal", "ann@example.com"));
    }
    p.put("tokenEndpoint", tokenEndpoint());
    for (int i = 0; i < params.length; i += 2) {
      p.put((String) params[i], params[i + 1]);
    }
    return Host.start(SalesforceCompositeConnector.class, p).withProvider(provider);
  }

  private Host host() {
    return host("oauth-user-pass");
  }

  /**
   * Returns the host's error line for the failure; a null operation means a connection test
   * instead of an operation run.
   */
  private static String error(Host host, String operation, Map<String, ?> args) {
    try {
      if (operation == null) {
        host.testConnection();
      } else {
        host.run(operation, args);
      }
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    // Sits outside the try, so catching Throwable cannot turn a missing failure into a returned
    // error line.
    throw new AssertionError(operation + " did not fail");
  }

  @SuppressWarnings("unchecked")
  private static <T> T output(Object result) {
    return (T) ((Result<?, ?>) result).getOutput();
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object o) {
    return (Map<String, Object>) o;
  }

  /**
   * Builds an Account with one nested Contact whose referenceId is the Account's plus "c", for
   * example "a1" and "a1c". The outer maps are HashMaps, so they can be changed after creation.
   */
  private static Map<String, Object> account(String ref, String name, String contact) {
    Map<String, Object> c = new HashMap<>(Map.of("attributes", Map.of("type", "Contact", "referenceId", ref + "c"),
                                                 "LastName", contact));
    return new HashMap<>(Map.of("attributes", Map.of("type", "Account", "referenceId", ref), "Name", name,
                                "Contacts", Map.of("records", List.of(c))));
  }

  // ---- job 1: connect and test

  @Test
  public void connectsWithPasswordJwtAndSaml() throws Exception {
    // The provider name is the assertion message, so a failure shows which login broke; each
    // connection must report the server's URL as its instance URL.
    for (String provider : List.of("oauth-user-pass", "oauth-jwt", "oauth-saml")) {
      try (Host host = host(provider)) {
        SalesforceCompositeConnection c = (SalesforceCompositeConnection) host.testConnection();
        assertEquals(provider, server.url(), c.getInstanceUrl());
      }
    }
  }

  /**
   * Four hosts that must each fail their connection test with a CONNECTIVITY error: a wrong
   * password, a SHA384-signed certificate, and mismatched keys for JWT and for SAML.
   */
  @Test
  public void badCredentialsOrCertificatesFailToConnect() {
    // a wrong password; a SHA384withRSA certificate; keys the connected app's certificate does not match
    for (Host host : List.of(host("oauth-user-pass", "password", "wrong"), host("oauth-jwt", "keyStore", sha384Keys),
                             host("oauth-jwt", "keyStore", otherKeys), host("oauth-saml", "keyStore", otherKeys))) {
      String e = error(host, null, null);
      assertTrue(e, e.startsWith("SALESFORCE-COMPOSITE:CONNECTIVITY"));
    }
  }

  @Test
  public void authorizationCodeConnectionUsesTheGrantedToken() throws Exception {
    // The host is used only to inject the hand-built provider below.
    try (Host host = host("oauth-user-pass")) {
      // Builds the provider outside the host and sets its private fields by reflection, then
      // drives initialise, connect, validate and dispose in that order.
      OAuthConnectionProvider provider = new OAuthConnectionProvider();
      host.inject(provider);
      HttpClientParams params = new HttpClientParams();
      set(params, "responseTimeout", 30);
      set(params, "responseTimeoutUnit", TimeUnit.SECONDS);
      set(provider, "httpClientParams", params);
      set(provider, "instanceId", server.url());
      // A session token the server has issued, handed over as the granted access token.
      String token = server.newSession();
      set(provider, "authorizationCodeState", java.lang.reflect.Proxy.newProxyInstance(
          getClass().getClassLoader(), new Class<?>[] {AuthorizationCodeState.class},
          (proxy, m, args) -> m.getName().equals("getAccessToken") ? token : null));
      provider.initialise();
      SalesforceCompositeConnection connection = provider.connect();
      connection.validate();
      // The connection must carry the granted token unchanged.
      assertEquals(token, connection.getAccessToken());
      provider.dispose();
    }
  }

  /**
   * Walks from the runtime class up through its superclasses and sets the first declared field
   * with that name. A field declared in a parent is therefore found, and a subclass field hides a
   * parent field of the same name. It throws NoSuchFieldException only after Object's superclass,
   * null, is reached.
   */
  private static void set(Object target, String name, Object value) throws Exception {
    for (Class<?> k = target.getClass(); k != null; k = k.getSuperclass()) {
      try {
        Field f = k.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  // ---- job 2: composite writes

  @Test
  public void treeAndGraphCreateRecords() throws Throwable {
    try (Host host = host()) {
      Map<String, Object> tree = output(host.run("createSobjectTree", Map.of("type", "Account",
          "sObjects", List.of(account("a1", "Acme", "Smith"), account("a2", "Globex", "Jones")))));
      assertEquals(false, tree.get("hasErrors"));
      List<Map<String, Object>> results = (List<Map<String, Object>>) tree.get("results");
      // Results come back in request order, each Account followed by its Contact.
      assertEquals(List.of("a1", "a1c", "a2", "a2c"), results.stream().map(r -> r.get("referenceId")).toList());
      assertTrue(results.stream().allMatch(r -> r.get("id") != null));

      // Two graphs that each create an Account and a Contact pointing at it through "@{acc.id}";
      // both graphs reuse the reference ids "acc" and "con".
      List<Object> graphs = new ArrayList<>();
      for (String name : List.of("Initech", "Hooli")) {
        graphs.add(Map.of("graphId", name, "compositeRequest", List.of(
            Map.of("method", "POST", "url", "/services/data/v61.0/sobjects/Account", "referenceId", "acc",
                   "body", Map.of("Name", name)),
            Map.of("method", "POST", "url", "/services/data/v61.0/sobjects/Contact", "referenceId", "con",
                   "body", Map.of("LastName", "Boss", "AccountId", "@{acc.id}")))));
      }
      Map<String, Object> graph = output(host.run("executeCompositeGraph", Map.of("graphs", graphs)));
      List<Map<String, Object>> done = (List<Map<String, Object>>) graph.get("graphs");
      assertEquals(2, done.size());
      assertTrue(done.stream().allMatch(g -> Boolean.TRUE.equals(g.get("isSuccessful"))));
      // Four Contacts: two from the tree and one from each graph.
      assertEquals(4, server.store.query("SELECT Id FROM Contact").size());
    }
  }

  @Test
  public void unknownTreeTypeGivesUnknownWithStatusAndBody() {
    // An unknown type must surface as UNKNOWN, with the HTTP status and the error code in the
    // line.
    String e = error(host(), "createSobjectTree", Map.of("type", "Nope", "sObjects", List.of(account("a", "A", "B"))));
    assertTrue(e, e.startsWith("SALESFORCE-COMPOSITE:UNKNOWN") && e.contains("404") && e.contains("NOT_FOUND"));
  }

  // ---- job 3: batch builders

  @Test
  public void batchBuildersFeedTheBatch() throws Throwable {
    try (Host host = host()) {
      // The second seeded name contains an apostrophe to check how query parameters are escaped.
      String id = server.store.create("Account", Map.of("Name", "Acme"));
      server.store.create("Account", Map.of("Name", "O'Brien"));
      Object create = host.run("preCreate", Map.of("type", "Account", "sObject", Map.of("Name", "New Co")));
      Object update = host.run("preUpdate", Map.of("type", "Account",
          "sObject", new HashMap<>(Map.of("Id", id, "Industry", "Banking"))));
      Map<String, Object> query = map(host.run("preQuery", Map.of("query", "SELECT Id, Name FROM Account WHERE Name = ':name'",
          "parameters", Map.of("name", "O'Brien"))));
      // %5C%27 is a backslash followed by an apostrophe, so the apostrophe in the value is
      // backslash-escaped and then URL-encoded.
      assertTrue(query.get("url").toString().contains("O%5C%27Brien"));
      Object retrieve = host.run("preRetrieve", Map.of("retrieveData", Map.of("Id", id, "Type", "Account",
          "Fields", List.of("Name", "Industry"))));
      // A hand-built GET for an id the store does not hold, added as the fifth subrequest.
      Object missing = Map.of("method", "GET", "url", "v61.0/sobjects/Account/001999999999999AAA?fields=Name");

      // Results keep subrequest order: 0 create, 1 update, 2 query, 3 retrieve, 4 missing.
      Map<String, Object> batch = output(host.run("executeCompositeBatch",
          Map.of("subRequests", List.of(create, update, query, retrieve, missing))));
      List<Map<String, Object>> results = (List<Map<String, Object>>) batch.get("results");
      // Only the apostrophe name matches, so totalSize is 1.
      assertEquals(1, map(results.get(2).get("result")).get("totalSize"));
      assertTrue(map(host.run("postCreate", Map.of("createResult", results.get(0)))).get("id").toString().startsWith("001"));
      // The retrieve comes after the update in the same batch, so it reads Industry as Banking.
      assertEquals("Banking", map(host.run("postRetrieve", Map.of("type", "Account", "retrieveData", results.get(3))))
          .get("Industry"));
      // A failed subrequest goes through postRetrieve as a map whose errors list holds the
      // server's error code.
      Map<String, Object> errors = map(host.run("postRetrieve", Map.of("type", "Account", "retrieveData", results.get(4))));
      assertEquals("NOT_FOUND", map(((List<?>) errors.get("errors")).get(0)).get("errorCode"));
    }
  }

  @Test
  public void updateWithoutIdIsInvalidAndPrefixPlaceholdersStayApart() throws Throwable {
    // An update without an Id must fail validation.
    assertTrue(error(host(), "preUpdate", Map.of("type", "Account", "sObject", Map.of("Name", "x")))
                   .startsWith("SALESFORCE-COMPOSITE:VALIDATION"));
    // The placeholder :Id is a prefix of :IdList. The expected tail decodes to 'A' OR Name IN
    // (\'B\'), so :IdList is not broken up by the :Id substitution. The quotes inside the value
    // 'B' are escaped as well.
    Map<String, Object> query = map(host().run("preQuery", Map.of("query", "SELECT Id FROM Account WHERE Id = ':Id' OR Name IN (:IdList)",
        "parameters", Map.of("Id", "A", "IdList", "'B'"))));
    assertTrue(query.get("url").toString(), query.get("url").toString().endsWith("%27A%27+OR+Name+IN+%28%5C%27B%5C%27%29"));
  }

  // ---- job 4: paging

  @Test
  public void postQueryStreamsEveryPage() throws Throwable {
    try (Host host = host()) {
      // Five records at page size 2 give the three pages asserted below, with names in creation
      // order.
      for (int i = 1; i <= 5; i++) {
        server.store.create("Account", Map.of("Name", "Account " + i));
      }
      Object query = host.run("preQuery", Map.of("query", "SELECT Id, Name FROM Account"));
      Map<String, Object> batch = output(host.run("executeCompositeBatch", Map.of("subRequests", List.of(query))));
      Map<String, Object> first = ((List<Map<String, Object>>) batch.get("results")).get(0);
      // postQuery takes the batch's first-page result and returns Host.Pages, iterated page by
      // page.
      Host.Pages pages = (Host.Pages) host.run("postQuery", Map.of("query", "SELECT Id, Name FROM Account", "queryResult", first));
      List<Object> names = new ArrayList<>();
      pages.forEach(page -> page.forEach(r -> names.add(map(r).get("Name"))));
      assertEquals(List.of("Account 1", "Account 2", "Account 3", "Account 4", "Account 5"), names);
      assertEquals(3, pages.size());
    }
  }

  @Test
  public void failedOrBlankQueriesPage() throws Throwable {
    try (Host host = host()) {
      // A query on an unknown type fails inside the batch rather than at build time.
      Object bad = host.run("preQuery", Map.of("query", "SELECT Id FROM Nope"));
      Map<String, Object> batch = output(host.run("executeCompositeBatch", Map.of("subRequests", List.of(bad))));
      Object failed = ((List<?>) batch.get("results")).get(0);
      Host.Pages pages = (Host.Pages) host.run("postQuery", Map.of("query", "SELECT Id FROM Nope", "queryResult", failed));
      // Paging a failed query yields only empty pages, not an error.
      assertTrue(pages.stream().allMatch(List::isEmpty));
      // A blank query string is rejected with a VALIDATION error even when the result is valid.
      assertTrue(error(host, "postQuery", Map.of("query", " ", "queryResult", failed)).startsWith("SALESFORCE-COMPOSITE:VALIDATION"));
    }
  }

  // ---- job 5: collections

  @Test
  public void collectionsAndCompositeRequest() throws Throwable {
    try (Host host = host()) {
      List<Map<String, Object>> created = output(host.run("createSobjectCollections", Map.of("requestBody", Map.of(
          "allOrNone", true, "records", List.of(
              Map.of("attributes", Map.of("type", "Account"), "Name", "One", "External_Id__c", "E1"),
              Map.of("attributes", Map.of("type", "Account"), "Name", "Two"))))));
      // Ids in the order the records were sent, so ids.get(1) is "Two".
      List<String> ids = created.stream().map(r -> (String) r.get("id")).toList();
      List<Map<String, Object>> got = output(host.run("getSobjectCollections", Map.of("type", "Account", "ids", ids,
                                                                                     "fields", List.of("Name"))));
      assertEquals("Two", got.get(1).get("Name"));
      host.run("updateSobjectCollections", Map.of("requestBody", Map.of("allOrNone", false, "records", List.of(
          Map.of("attributes", Map.of("type", "Account"), "id", ids.get(1), "Name", "Two bis")))));
      List<Map<String, Object>> upserted = output(host.run("upsertSobjectCollections", Map.of("type", "Account",
          "externalFieldName", "External_Id__c", "requestBody", Map.of("allOrNone", false, "records", List.of(
              Map.of("attributes", Map.of("type", "Account"), "Name", "One bis", "External_Id__c", "E1"),
              Map.of("attributes", Map.of("type", "Account"), "Name", "Three", "External_Id__c", "E3"))))));
      // E1 already exists from the create, so it is updated (created false); E3 is new (created
      // true).
      assertEquals(List.of(false, true), upserted.stream().map(r -> r.get("created")).toList());
      assertEquals("Two bis", server.store.record("Account", ids.get(1)).get("Name"));
      // all or none: one unknown id rolls the whole delete back
      List<Map<String, Object>> deleted = output(host.run("deleteSobjectCollections",
          Map.of("ids", List.of(ids.get(0), "001999999999999AAA"), "allOrNone", true)));
      // With allOrNone true, the unknown id makes both entries fail and the existing record stays.
      assertEquals(List.of(false, false), deleted.stream().map(r -> r.get("success")).toList());
      assertEquals(3, server.store.query("SELECT Id FROM Account").size());

      // The second subrequest reads the Account created by the first through "@{acc.id}".
      Map<String, Object> composite = output(host.run("executeCompositeRequest", Map.of("requestBody", Map.of(
          "allOrNone", true, "compositeRequest", List.of(
              Map.of("method", "POST", "url", "/services/data/v61.0/sobjects/Account", "referenceId", "acc",
                     "body", Map.of("Name", "Ref Co")),
              Map.of("method", "GET", "url", "/services/data/v61.0/sobjects/Account/@{acc.id}?fields=Name",
                     "referenceId", "read"))))));
      List<Map<String, Object>> responses = (List<Map<String, Object>>) composite.get("compositeResponse");
      assertEquals("Ref Co", map(responses.get(1).get("body")).get("Name"));
    }
  }

  @Test
  public void staleSessionIsAConnectivityError() {
    // A session the server issues and then expires, used directly by the token connection.
    String stale = server.newSession();
    server.expireSessions();
    String e = error(host("token-connection", "sessionId", stale, "instanceUrl", server.url()), "getSobjectCollections",
                     Map.of("type", "Account", "ids", List.of("001000000000001AAA"), "fields", List.of("Name")));
    // An expired session must map to CONNECTIVITY, not to an operation error.
    assertTrue(e, e.startsWith("SALESFORCE-COMPOSITE:CONNECTIVITY"));
  }

  // ---- job 6: DataSense

  @Test
  public void dataSenseFromDescribe() throws Throwable {
    try (Host host = host()) {
      // Metadata comes back as text, so the assertions match exact indentation and type notation.
      String tree = host.metadata("createSobjectTree", Map.of("type", "Account"));
      assertTrue(tree, tree.contains("  Account\n  Contact"));
      assertTrue(tree, tree.contains("Industry?: String[Agriculture|Banking|Technology]"));
      assertTrue(tree, tree.contains("Contacts?: Object{records?: Array<Object{attributes?"));
      String query = host.metadata("postQuery", Map.of("query", "SELECT Id, Name FROM Account"));
      assertTrue(query, query.contains("output: Object{attributes?: Object{type?: String, url?: String}, Id?: String, Name?: String}"));
      String upsert = host.metadata("upsertSobjectCollections", Map.of("type", "Account"));
      // Suggested values for externalFieldName list Id first, then the external id field.
      assertTrue(upsert, upsert.contains("values of externalFieldName:\n  Id\n  External_Id__c"));
    }
  }

  @Test
  public void postSearchOutputIsAList() throws Throwable {
    try (Host host = host()) {
      String search = host.metadata("postSearch", Map.of());
      assertTrue(search, search.contains("output: Array<Object{attributes?: Object{type?: String, url?: String}}>"));
    }
  }

  @Test
  public void unknownTypeFailsTheResolution() throws Throwable {
    try (Host host = host()) {
      // A metadata failure for an unknown type appears inside the returned text instead of being
      // thrown.
      String create = host.metadata("preCreate", Map.of("type", "Nope"));
      assertTrue(create, create.contains("input sObject: SALESFORCE-COMPOSITE:UNKNOWN: Unable to retrieve metadata."));
    }
  }
}
