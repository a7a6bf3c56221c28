/*
 * Tests the Jira connector end to end against a local REST server, seeded from a JSON file and an
 * args file. A fresh server is started before each test and closed after it. Most tests start a
 * Host for the connector with basic authentication aimed at that server. They then run operations
 * by name, or call operation, trigger, value-provider and metadata classes directly, and check the
 * JSON returned, the error prefix raised or the requests the server recorded. The OAuth test
 * instead serves HTTPS at the api.atlassian.com address, using a certificate that the class setup
 * creates with keytool and installs as the JVM trust store. Shared helpers unwrap results to JSON,
 * build argument maps and write private fields by reflection.
 */
package com.garletia.connectors.jira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.connection.provider.Oauth2ConnectionProvider;
import com.garletia.connectors.jira.internal.extension.JiraConnector;
import com.garletia.connectors.jira.internal.metadata.sidecar.IssueCustomFieldsMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ProjectValueProvider;
import com.garletia.connectors.jira.internal.operation.sidecar.CreateIssueOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.GetAccountIdsForUserOperation;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

import mulehost.Host;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import restserver.RestServer;

/**
 * Each test gets its own RestServer in the field below, so data created by one test never reaches
 * another.
 */
public class JiraConnectorTest {

  /**
   * Relative to the module directory; the same examples folder also holds the jira.args file read
   * in startServer.
   */
  private static final String SEED = "../stubs/rest-server/examples/jira.json";

  private RestServer server;

  /**
   * Must match the -storepass given to keytool, because the same PKCS12 file is read both as trust
   * store and as key store.
   */
  private static final char[] STORE_PASSWORD = "changeit".toCharArray();

  /**
   * Runs once, before any test touches TLS, so the trust-store properties are in place when the
   * default SSL context is first built. The polling property is set to 200 so that triggers poll
   * often enough for the awaits below.
   */
  @BeforeClass
  public static void pollOftenAndTrustTheAtlassianStandIn() throws Exception {
    System.setProperty("mule.polling.frequency", "200");
    Path store = Path.of("target/atlassian.p12");
    // Removing the old store first keeps keytool from failing on an alias that already exists from
    // an earlier run.
    Files.deleteIfExists(store);
    // Generates a self-signed RSA key pair whose certificate names api.atlassian.com in both CN
    // and SAN, so hostname checks pass for that name. Output goes to this process's console
    // through inheritIO.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "atlassian", "-keyalg", "RSA", "-dname", "CN=api.atlassian.com", "-ext", "SAN=dns:api.atlassian.com",
        "-validity", "2", "-keystore", store.toString(), "-storepass", "changeit").inheritIO().start();
    // A non-zero keytool exit fails the whole class here, rather than later as a TLS handshake
    // error.
    assertEquals(0, keytool.waitFor());
    // Trusting the generated certificate lets the connector's HTTPS client accept the local server
    // started in the OAuth test.
    System.setProperty("javax.net.ssl.trustStore", store.toString());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  /**
   * Builds the server with one known user, the seed data and Jira behaviour, then applies each
   * --list line from jira.args before starting it. Port 0 asks for a free port, which baseUri()
   * later reports.
   */
  @Before
  public void startServer() throws Exception {
    server = new RestServer(0).user("max@example.com", "t0k3n").seed(Files.readString(Path.of(SEED))).jira();
    for (String line : Files.readAllLines(Path.of("../stubs/rest-server/examples/jira.args"))) {
      if (line.startsWith("--list ")) {
        // Dropping the seven-character "--list " prefix leaves "path=spec"; the split is at the
        // first '=' only. For example, "--list /a=b=c" becomes list("/a", "b=c"). A line without
        // '=' makes substring throw, which aborts setup.
        String v = line.substring(7);
        server.list(v.substring(0, v.indexOf('=')), v.substring(v.indexOf('=') + 1));
      }
    }
    server.start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /**
   * Starts the connector with basic-auth credentials for the seeded user. Extra key/value pairs
   * are put after the defaults, so host("password", "wrong") replaces the password. An odd count
   * of arguments throws ArrayIndexOutOfBoundsException.
   */
  private Host host(String... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUri", server.baseUri());
    params.put("username", "max@example.com");
    params.put("password", "t0k3n");
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put(keyValues[i], keyValues[i + 1]);
    }
    return Host.start(JiraConnector.class, params).withProvider("basic-auth");
  }

  /**
   * Unwraps in a fixed order: SDK Result, then extension Result, then TypedValue. It then reads a
   * stream fully as UTF-8, or falls back to String.valueOf. A stream output is consumed here, so
   * each result can be parsed only once.
   */
  private static JsonElement json(Object result) throws Exception {
    Object out = result instanceof org.mule.sdk.api.runtime.operation.Result
        ? ((org.mule.sdk.api.runtime.operation.Result<?, ?>) result).getOutput() : result;
    out = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    out = out instanceof org.mule.runtime.api.metadata.TypedValue ? ((org.mule.runtime.api.metadata.TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8)
        : String.valueOf(out);
    return JsonParser.parseString(text);
  }

  /**
   * Pairs consecutive arguments as key then value into a mutable map, so callers can put
   * non-string values afterwards.
   */
  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  /**
   * Expects the call to throw anything at all and returns Host's one-line rendering of it; tests
   * compare only its error-type prefix.
   */
  private static String error(Host host, Executable call) {
    return host.errorLine(assertThrows(Throwable.class, call::run));
  }

  private interface Executable {
    void run() throws Throwable;
  }

  /**
   * Searches from the runtime class up through each superclass and sets the first declared field
   * with that name. A subclass field therefore hides a superclass one of the same name, and
   * NoSuchFieldException is thrown only after Object has been checked.
   */
  private static void set(Object target, String name, Object value) throws Exception {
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

  // ---------------------------------------------------------------- job 1: connect

  @Test
  public void basicAuthConnectsAndAWrongApiTokenIsUnauthorized() throws Throwable {
    // The first host proves that valid credentials pass the connection test; the second reuses the
    // same server with a bad password and expects an UNAUTHORIZED error.
    try (Host host = host()) {
      host.testConnection();
    }
    try (Host host = host("password", "wrong")) {
      assertTrue(error(host, host::testConnection).startsWith("JIRA:UNAUTHORIZED"));
    }
  }

  /** The OAuth provider, with the state the runtime would give it after the grant, on api.atlassian.com's stand-in. */
  @Test
  public void oauthTakesTheCloudIdOfTheSiteAtTheDomainUrl() throws Throwable {
    // Loads the keytool-generated key so the HTTPS server presents the same certificate that the
    // JVM trust store already accepts.
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(Path.of("target/atlassian.p12"))) {
      keys.load(in, STORE_PASSWORD);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, STORE_PASSWORD);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);
    // Binds port 443 on whatever address api.atlassian.com resolves to; the connector's calls to
    // that host reach this server only if that address is local.
    HttpsServer atlassian = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.atlassian.com"), 443), 0);
    atlassian.setHttpsConfigurator(new HttpsConfigurator(tls));
    atlassian.createContext("/", ex -> {
      boolean bearer = "Bearer t0k3n".equals(ex.getRequestHeaders().getFirst("Authorization"));
      String path = ex.getRequestURI().getPath();
      // Without the expected bearer header the body is null, which gives 401. With it, only the
      // accessible-resources and cloud-b myself paths answer, and any other path gives 404.
      String body = !bearer ? null : path.equals("/oauth/token/accessible-resources")
          ? "[{\"id\": \"cloud-a\", \"url\": \"https://first.atlassian.net\"}, {\"id\": \"cloud-b\", \"url\": \"https://second.atlassian.net\"}]"
          : path.equals("/ex/jira/cloud-b/rest/api/3/myself") ? "{\"accountId\": \"5b10a2844c20165700ede21g\"}" : null;
      byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().add("Content-Type", "application/json");
      // A length of -1 tells the JDK server to send no body, which is used whenever the byte array
      // is empty.
      ex.sendResponseHeaders(body != null ? 200 : bearer ? 404 : 401, bytes.length == 0 ? -1 : bytes.length);
      ex.getResponseBody().write(bytes);
      ex.close();
    });
    atlassian.start();
    try (Host host = host()) {
      Oauth2ConnectionProvider provider = new Oauth2ConnectionProvider();
      // Injection comes first and the reflective sets come after, so the test's baseUri, domainUrl
      // and token state are the values present when connect runs.
      host.inject(provider);
      set(provider, "baseUri", "https://api.atlassian.com/ex/jira");
      set(provider, "domainUrl", "https://second.atlassian.net");
      set(provider, "oauthState", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AuthorizationCodeState.class},
          (p, m, a) -> m.getName().equals("getAccessToken") ? "t0k3n" : null));
      // Of the two accessible resources, only cloud-b's url equals domainUrl, so the expected base
      // URI shows that the provider picked the resource by its url and appended its id.
      RestConnection connection = provider.connect();
      assertEquals("https://api.atlassian.com/ex/jira/cloud-b", connection.getBaseUri());
      assertTrue(provider.validate(connection).isValid());
    } finally {
      // Stopping with delay 0 frees port 443 even when an assertion above failed.
      atlassian.stop(0);
    }
  }

  // ---------------------------------------------------------------- job 2: REST operations

  @Test
  public void issuesAreCreatedAndReadBackAndAnUnknownKeyIsNotFound() throws Throwable {
    // Two creates in the empty SHOP project yield SHOP-1 and SHOP-2; the attachment goes on the
    // second, and SHOP-9 was never created.
    try (Host host = host()) {
      for (String summary : new String[] {"First", "Second"}) {
        host.run("createRestApi3Issue", args("issueUpdateDetailsContent",
            "{\"fields\": {\"project\": {\"key\": \"SHOP\"}, \"summary\": \"" + summary + "\", \"issuetype\": {\"name\": \"Task\"}}}"));
      }
      Map<String, Object> file = args("issueIdOrKey", "SHOP-2", "fileName", "notes.txt");
      file.put("restApi3IssueAttachmentsContent", "hello jira\n".getBytes(StandardCharsets.UTF_8));
      host.run("createRestApi3IssueAttachmentsByIssueIdOrKey", file);
      JsonObject second = json(host.run("getRestApi3IssueByIssueIdOrKey", args("issueIdOrKey", "SHOP-2"))).getAsJsonObject();
      assertEquals("Second", second.getAsJsonObject("fields").get("summary").getAsString());
      JsonObject attachment = second.getAsJsonObject("fields").getAsJsonArray("attachment").get(0).getAsJsonObject();
      assertEquals("notes.txt", attachment.get("filename").getAsString());
      // The attachment bytes are "hello jira\n": 10 characters plus the newline, 11 bytes in
      // UTF-8.
      assertEquals(11, attachment.get("size").getAsInt());
      assertTrue(error(host, () -> host.run("getRestApi3IssueByIssueIdOrKey", args("issueIdOrKey", "SHOP-9")))
          .startsWith("JIRA:NOT_FOUND"));
    }
  }

  @Test
  public void worklogTimesInEpochMillisecondsReachTheQuery() throws Throwable {
    // Seeding each worklog path with one entry lets the three reads return data instead of
    // failing.
    server.seed("{\"/rest/api/3/worklog/deleted\": [{}], \"/rest/api/3/worklog/updated\": [{}], \"/rest/api/3/issue/SHOP-1/worklog\": [{}]}");
    try (Host host = host()) {
      createIssue(host, "SHOP", "Logged");
      host.run("getRestApi3WorklogDeleted", args("since", "1700000000000"));
      host.run("getRestApi3WorklogUpdated", args("since", "1700000000001"));
      host.run("getRestApi3IssueWorklogByIssueIdOrKey", args("issueIdOrKey", "SHOP-1", "startedAfter", "1700000000002"));
    }
    // The last three recorded requests are the three worklog calls, in call order, so each
    // millisecond value must arrive unchanged in its named query parameter.
    List<RestServer.Seen> seen = server.seen().subList(server.seen().size() - 3, server.seen().size());
    assertEquals("1700000000000", seen.get(0).query().get("since"));
    assertEquals("1700000000001", seen.get(1).query().get("since"));
    assertEquals("1700000000002", seen.get(2).query().get("startedAfter"));
  }

  // ---------------------------------------------------------------- job 3: offset paging

  @Test
  public void fiveProjectsComeWholeInPagesOfTwo() throws Throwable {
    // The paged result is iterated lazily by Host. Five seeded projects at two per page give pages
    // of 2, 2 and 1, hence 3 pages in seed order.
    try (Host host = host()) {
      List<String> keys = new ArrayList<>();
      int pages = 0;
      for (List<Object> page : (Host.Pages) host.run("getRestApi3ProjectSearch", args("maxResults", "2"))) {
        pages++;
        for (Object item : page) {
          keys.add(json(item).getAsJsonObject().get("key").getAsString());
        }
      }
      assertEquals(List.of("SHOP", "OPS", "WEB", "APP", "HR"), keys);
      assertEquals(3, pages);
    }
  }

  // ---------------------------------------------------------------- job 4: triggers

  private void createIssue(Host host, String project, String summary) throws Throwable {
    // Builds the JSON body by string concatenation, so project and summary must not contain
    // quotes.
    host.run("createRestApi3Issue", args("issueUpdateDetailsContent", "{\"fields\": {\"project\": {\"key\": \"" + project
        + "\"}, \"summary\": \"" + summary + "\", \"issuetype\": {\"name\": \"Task\"}}}"));
  }

  @Test
  public void newIssueTriggerGivesTheMatchingIssuesOnceThenOnlyANewOne() throws Throwable {
    // Appended from the source's callback and read only after run.stop(), so the final assertion
    // sees every event delivered.
    List<String> summaries = new ArrayList<>();
    try (Host host = host()) {
      createIssue(host, "SHOP", "First");
      createIssue(host, "OPS", "Elsewhere");
      createIssue(host, "SHOP", "Second");
      // The OPS issue does not match projectIdOrKey, so the first poll should deliver exactly
      // First and Second.
      Host.SourceRun run = host.startSource("OnNewIssueTrigger", args("startDate", "2020/01/01 00:00", "projectIdOrKey", "SHOP"),
          e -> summaries.add(fields(e).get("summary").getAsString()));
      assertTrue(run.await(2, 10000));
      Thread.sleep(1100); // later polls ask for created > the watermark's minute: "Third" in a later second than "Second" is after it
      createIssue(host, "SHOP", "Third");
      assertTrue(run.await(3, 10000));
      // Leaves room for further polls, so a repeated First or Second would show up in summaries
      // before the source stops.
      Thread.sleep(600);
      run.stop();
    }
    assertEquals(List.of("First", "Second", "Third"), summaries);
  }

  @Test
  public void citizenTriggerShowsDatesInUtcAsZ() throws Throwable {
    List<JsonObject> events = new ArrayList<>();
    try (Host host = host()) {
      Host.SourceRun run = host.startSource("OnNewIssueCitizenTrigger", args("project", "SHOP", "issueType", "Task"),
          e -> events.add(fields(e)));
      // the first poll takes the minute as start date before it searches; "Late" comes a second later, after that minute's :00
      for (int i = 0; i < 200 && server.seen().stream().noneMatch(s -> s.path().endsWith("/search")); i++) {
        Thread.sleep(50);
      }
      Thread.sleep(1100);
      createIssue(host, "SHOP", "Late");
      assertTrue(run.await(1, 10000));
      run.stop();
    }
    String created = events.get(0).get("created").getAsString();
    // Requires an ISO-8601 timestamp with milliseconds and a literal Z, for example
    // 2024-01-01T10:00:01.000Z, rather than a numeric offset.
    assertTrue(created, created.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
  }

  private static JsonObject fields(Object event) {
    try {
      return json(event).getAsJsonObject().getAsJsonObject("fields");
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- job 5: citizen operations

  @Test
  public void createIssueCitizenCreatesTheIssueInItsStatusAndAnUnknownPriorityIsABadRequest() throws Throwable {
    // The connection comes from the host's connection test, and the operation is called directly
    // with a default configuration and an IssueGroup filled by reflection.
    try (Host host = host()) {
      RestConnection connection = (RestConnection) host.testConnection();
      JiraConfiguration config = new JiraConfiguration();
      StreamingHelper streaming = (StreamingHelper) host.services().implicit(StreamingHelper.class);
      IssueGroup group = new IssueGroup();
      set(group, "project", "SHOP");
      set(group, "issueType", "Task");
      Map<String, Object> custom = Map.of("customfield_10010", "Checkout");
      JsonObject created = json(createIssue(config, connection, group, "High", custom, streaming).get(5, TimeUnit.SECONDS))
          .getAsJsonObject();
      JsonObject issue = json(host.run("getRestApi3IssueByIssueIdOrKey", args("issueIdOrKey", created.get("key").getAsString())))
          .getAsJsonObject().getAsJsonObject("fields");
      // The operation is expected to move the new issue into the Done status, and the custom field
      // value passed in the map must be stored on it.
      assertEquals("Done", issue.getAsJsonObject("status").get("name").getAsString());
      assertEquals("Checkout", issue.get("customfield_10010").getAsString());
      CompletableFuture<Object> wrong = createIssue(config, connection, group, "Urgentest", custom, streaming);
      // A failed future throws ExecutionException from get, and getCause returns the connector
      // error that the callback passed on.
      Throwable failure = assertThrows(Exception.class, () -> wrong.get(5, TimeUnit.SECONDS)).getCause();
      assertTrue(host.errorLine(failure), host.errorLine(failure).startsWith("JIRA:BAD_REQUEST"));
    }
  }

  /**
   * Runs the citizen operation with fixed summary and "31" arguments and bridges its callback into
   * a future; the nulls are the optional parameters this test leaves unset.
   */
  private static CompletableFuture<Object> createIssue(JiraConfiguration config, RestConnection connection, IssueGroup group,
                                                       String priority, Map<String, Object> custom, StreamingHelper streaming) {
    CompletableFuture<Object> done = new CompletableFuture<>();
    new CreateIssueOperation().createIssueCitizen(config, connection, group, "Pay by card", "31", priority, null, null, null,
        custom, null, new EntityRequestParameters(), new ConfigurationOverrides(), streaming,
        completing(done));
    return done;
  }

  /**
   * Adapts a completion callback to a future: success completes it with the whole Result, and
   * error completes it exceptionally. Only the first of these calls takes effect.
   */
  private static CompletionCallback<InputStream, Void> completing(CompletableFuture<Object> done) {
    return new CompletionCallback<InputStream, Void>() {
      @Override
      public void success(Result<InputStream, Void> result) {
        done.complete(result);
      }

      @Override
      public void error(Throwable e) {
        done.completeExceptionally(e);
      }
    };
  }

  @Test
  public void accountIdsForUserAreTheMatchingPickerUsers() throws Throwable {
    // Seeds a record under the /rest/api/3 path, with id groupuserpicker, that holds one user and
    // no groups.
    server.seed("{\"/rest/api/3\": [{\"id\": \"groupuserpicker\", \"users\": {\"users\": [{\"accountId\": \"5b10ac8d82e05b22cc7d4ef5\","
        + " \"displayName\": \"Ada Lovelace\"}]}, \"groups\": {\"groups\": []}}]}");
    try (Host host = host()) {
      GetAccountIdsForUserOperation operation = new GetAccountIdsForUserOperation();
      host.inject(operation);
      CompletableFuture<Object> done = new CompletableFuture<>();
      operation.getAccountIdsForUserCitizen(new JiraConfiguration(), (RestConnection) host.testConnection(), "Ada",
          new NonEntityRequestParameters(), new ConfigurationOverrides(),
          (StreamingHelper) host.services().implicit(StreamingHelper.class), completing(done));
      JsonObject user = json(done.get(5, TimeUnit.SECONDS)).getAsJsonArray().get(0).getAsJsonObject();
      assertEquals("5b10ac8d82e05b22cc7d4ef5", user.get("accountId").getAsString());
      // The operation reports the picker's displayName under the key username.
      assertEquals("Ada Lovelace", user.get("username").getAsString());
    }
  }

  // ---------------------------------------------------------------- job 6: value providers

  @Test
  public void projectValuesOfSeveralPagesAreAllListed() throws Throwable {
    // Reconfigures paging for the project search path so the provider has to follow more than one
    // page to see all five projects.
    server.list("/rest/api/3/project/search", "values,next,,2,/rest/api/3/project");
    try (Host host = host()) {
      ProjectValueProvider provider = new ProjectValueProvider();
      set(provider, "connection", host.testConnection());
      set(provider, "config", new JiraConfiguration());
      // Sorting the ids makes the comparison independent of page and item order.
      Set<String> keys = new TreeSet<>();
      for (Value v : provider.resolve()) {
        keys.add(v.getId());
      }
      assertEquals(new TreeSet<>(List.of("SHOP", "OPS", "WEB", "APP", "HR")), keys);
    }
  }

  // ---------------------------------------------------------------- job 7: DataSense

  @Test
  public void keysAreProjectByIssueTypeAndCustomFieldsAreTyped() throws Throwable {
    try (Host host = host()) {
      Object connection = host.testConnection();
      JiraConfiguration config = new JiraConfiguration();
      // Answers only getConfig, getConnection and getTypeBuilder; every other MetadataContext
      // method returns null, so the resolver may use only those three.
      MetadataContext context = (MetadataContext) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {MetadataContext.class}, (p, m, a) -> m.getName().equals("getConfig") ? Optional.of(config)
              : m.getName().equals("getConnection") ? Optional.of(connection)
              : m.getName().equals("getTypeBuilder") ? BaseTypeBuilder.create(MetadataFormat.JSON) : null);
      IssueCustomFieldsMetadataResolver resolver = new IssueCustomFieldsMetadataResolver();
      Map<String, Set<String>> keys = new HashMap<>();
      for (MetadataKey key : resolver.getKeys(context)) {
        Set<String> types = new TreeSet<>();
        // Each key is a project, and its children are the issue types; the SHOP entry must hold
        // exactly Task and Bug.
        key.getChilds().forEach(child -> types.add(child.getId()));
        keys.put(key.getId(), types);
      }
      assertEquals(Set.of("Task", "Bug"), keys.get("SHOP"));
      assertEquals(5, keys.size());
      IssueGroup group = new IssueGroup();
      set(group, "project", "SHOP");
      set(group, "issueType", "Task");
      String type = String.valueOf(resolver.getInputMetadata(context, group));
      // The input type for SHOP/Task must list both custom fields and leave out the standard
      // summary field.
      assertTrue(type, type.contains("customfield_10010") && type.contains("customfield_10011") && !type.contains("summary"));
      String output = host.metadata("getRestApi3IssueByIssueIdOrKey", Map.of());
      assertTrue(output, output.contains("output: Object{id?: String, key?: String"));
    }
  }
}
