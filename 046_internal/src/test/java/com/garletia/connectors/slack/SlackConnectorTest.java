/*
 * Integration tests that run the Slack connector inside Host against a local RestServer answering
 * the Web API and OAuth paths. A new server is started before each test and closed after it, and
 * host() starts the connector with its base URI and OAuth URLs pointed at that server. Tests drive
 * operations by name with host.run and sources with host.startSource, and call some classes
 * directly with a connection from provider(). Every result is read as JSON through json(), and
 * error types are checked through host.errorLine. Class setup creates a self-signed key store and
 * makes it the JVM trust store, which the TLS server in the connection test depends on.
 */
package com.garletia.connectors.slack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.slack.internal.config.SlackConfiguration;
import com.garletia.connectors.slack.internal.connection.provider.SlackAuthConnectionProvider;
import com.garletia.connectors.slack.internal.extension.SlackConnector;
import com.garletia.connectors.slack.internal.operation.citizen.AddUsersToChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.CreateChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.FindUserByEmailCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.PostMessageToChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.SendAReminderCitizenSideCarOperations;
import com.garletia.connectors.slack.internal.operation.citizen.SendDirectMessageToMultipleUsersCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.provider.ChannelNameValueProvider;
import com.garletia.connectors.slack.internal.operation.citizen.provider.UserIdValueProvider;
import com.garletia.connectors.slack.internal.sampledata.SendMessageSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

import mulehost.Host;
import restserver.RestServer;

public class SlackConnectorTest {

  /**
   * Replaced for each test; the file-source test swaps it for one on a fixed port, and stopServer
   * closes whichever instance is current.
   */
  private RestServer server;

  /**
   * Relative path, so the store is written under target in the working directory; it is deleted
   * and recreated once per class.
   */
  private static final String STORE = "target/slack.p12";

  @BeforeClass
  public static void pollOftenAndTrustTheSlackStandIn() throws Exception {
    // Lowers the polling frequency so the source tests see new messages and files within their
    // waits; it is set before any test starts a source.
    System.setProperty("mule.polling.frequency", "200");
    // Removes a store left by an earlier run, since keytool -genkeypair refuses an alias that
    // already exists in the store.
    java.nio.file.Files.deleteIfExists(java.nio.file.Path.of(STORE));
    // Runs keytool from the running JDK to create a self-signed RSA key pair named slack.com, with
    // the same name as a DNS subject alternative name, valid for two days. inheritIO sends
    // keytool's output to the test console.
    Process keytool = new ProcessBuilder(java.nio.file.Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "slack", "-keyalg", "RSA", "-dname", "CN=slack.com", "-ext", "SAN=dns:slack.com", "-validity", "2",
        "-keystore", STORE, "-storepass", "changeit").inheritIO().start();
    // A non-zero exit would leave the store missing or stale, so the class stops here rather than
    // failing later in the TLS handshake.
    assertEquals(0, keytool.waitFor());
    // Makes the new store the JVM-wide trust store so the connector's HTTPS client accepts the
    // certificate served in the connection test. These properties take effect only if set before
    // the default SSL context is first created.
    System.setProperty("javax.net.ssl.trustStore", STORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  @Before
  public void startServer() throws Exception {
    // Registers the client credentials and access token that host() and provider() use later.
    server = new RestServer(0).client("app", "s3cret").token("t0k3n").slack().start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /**
   * Connector config for the per-test server: the base URI gets /api, the token and authorization
   * URLs get the OAuth paths, and the client credentials match those registered in startServer.
   */
  private Host host() {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUri", server.baseUri() + "/api");
    params.put("clientId", "app");
    params.put("clientSecret", "s3cret");
    params.put("tokenUrl", server.baseUri() + "/oauth/token");
    params.put("authorizationUrl", server.baseUri() + "/oauth/authorize");
    return Host.start(SlackConnector.class, params);
  }

  /** The provider as the runtime gives it after the grant, with this access token. */
  private SlackAuthConnectionProvider provider(Host host, String token) throws Exception {
    // Built outside the runtime, so host.inject supplies its injected dependencies and reflection
    // fills the fields the runtime would set.
    SlackAuthConnectionProvider provider = new SlackAuthConnectionProvider();
    // The oauthState proxy answers getAccessToken with the given token and returns null for every
    // other method, so connect() authenticates with whatever token is passed, including a revoked
    // one.
    host.inject(provider);
    set(provider, "baseUri", server.baseUri() + "/api");
    set(provider, "oauthState", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AuthorizationCodeState.class},
        (p, m, a) -> m.getName().equals("getAccessToken") ? token : null));
    return provider;
  }

  private static RestConfiguration config() {
    SlackConfiguration config = new SlackConfiguration();
    return config;
  }

  /**
   * Walks from the runtime class up the superclass chain, because the named field may be declared
   * on a parent class.
   */
  private static void set(Object target, String name, Object value) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    // Reached only when no class in the chain declares the name, so a renamed field fails the test
    // here.
    throw new NoSuchFieldException(name);
  }

  /**
   * Unwraps either Result kind, then a TypedValue, then reads an InputStream fully as UTF-8;
   * anything else becomes text through String.valueOf. Example: a Result holding a stream of
   * {"ok":true} yields that object. Reading drains the stream, so each result can be parsed only
   * once.
   */
  private static JsonElement json(Object result) throws Exception {
    // Both the extension API and the SDK API Result types are checked, because results of either
    // type are unwrapped here.
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput()
        : result instanceof org.mule.sdk.api.runtime.operation.Result ? ((org.mule.sdk.api.runtime.operation.Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
    return JsonParser.parseString(text);
  }

  /**
   * Takes alternating keys and values, so an odd count throws at the last key and a repeated key
   * keeps its later value. args() with no arguments gives an empty map.
   */
  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  /**
   * Sums the sizes of the pages; for example, pages of 2, 2 and 1 give 5.
   */
  private static int items(Object pages) {
    int n = 0;
    for (List<Object> page : (Host.Pages) pages) {
      n += page.size();
    }
    return n;
  }

  /**
   * Builds the JSON body by concatenation with no escaping, so channel and text must not contain
   * quotes or backslashes.
   */
  private static void post(Host host, String channel, String text) throws Throwable {
    host.run("createChatpostMessage", args("chatpostMessageContent", "{\"channel\":\"" + channel + "\",\"text\":\"" + text + "\"}"));
  }

  // ---------------------------------------------------------------- job 1: connection

  @Test
  public void grantedTokenPassesTheTestAndARevokedOneFails() throws Throwable {
    // the grant and auth.test on the connector's own https://slack.com (the hosts file maps it to 127.0.0.46)
    try (RestServer slack = new RestServer(443).bind("127.0.0.46").tls(STORE, "changeit").client("app", "s3cret").slack().start();
        Host host = Host.start(SlackConnector.class, Map.of("clientId", "app", "clientSecret", "s3cret"))) {
      // The connector's own connection test with the granted token must pass against the TLS
      // server.
      host.testConnection();
      SlackAuthConnectionProvider revoked = provider(host, "revoked");
      // validate reports the revoked token in the returned result instead of throwing.
      ConnectionValidationResult result = revoked.validate(revoked.connect());
      assertFalse(result.isValid());
      // The error line is also the assertion message, so a failure shows the actual error type.
      assertTrue(host.errorLine(result.getException()), host.errorLine(result.getException()).startsWith("SLACK:UNAUTHORIZED"));
    }
  }

  // ---------------------------------------------------------------- job 2: Web API calls

  @Test
  public void messagesPostedToANewChannelComeBackAndOkFalseIsMapped() throws Throwable {
    try (Host host = host()) {
      // The new channel's id is read from channel.id in the create reply and used for the later
      // calls.
      String id = json(host.run("createConversationscreate", args("conversationscreateContent", "{\"name\":\"team\"}")))
          .getAsJsonObject().getAsJsonObject("channel").get("id").getAsString();
      post(host, id, "one");
      post(host, id, "two");
      String history = json(host.run("getConversationshistory", args("channel", id))).toString();
      assertTrue(history, history.contains("\"one\"") && history.contains("\"two\""));
      // An unknown channel id must map to SLACK:NOT_FOUND.
      Throwable t = assertThrows(Throwable.class, () -> host.run("getConversationshistory", args("channel", "C99")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("SLACK:NOT_FOUND"));
      // rtm.connect with no arguments must end in SLACK:CLIENT_ERROR.
      t = assertThrows(Throwable.class, () -> host.run("getRtmconnect", args()));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("SLACK:CLIENT_ERROR"));
    }
  }

  // ---------------------------------------------------------------- job 3: paging

  @Test
  public void usersPageByCursorLogsByPageAndAFailedPageRaisesItsError() throws Throwable {
    try (Host host = host()) {
      // With limit 2 and five users, cursor paging must give three pages: 2, 2 and 1.
      Object users = host.run("getUserslist", args("limit", "2"));
      assertEquals(3, ((Host.Pages) users).size());
      assertEquals(5, items(users));
      // Integration logs with count 2 must also total five items across their pages.
      assertEquals(5, items(host.run("getTeamintegrationLogs", args("count", "2"))));
      // An error on any page must reach the caller as the thrown error.
      Throwable t = assertThrows(Throwable.class, () -> host.run("getUsersconversations", args()));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("SLACK:CLIENT_ERROR"));
    }
  }

  // ---------------------------------------------------------------- job 4: sources

  @Test
  public void onNewMessagePrintsEachMessageOnce() throws Throwable {
    List<String> texts = new ArrayList<>();
    try (Host host = host()) {
      post(host, "C1", "a");
      post(host, "C1", "b");
      // created is 0, so the two messages posted before the source starts are expected among its
      // events.
      Host.SourceRun run = host.startSource("OnNewMessageTrigger", Map.of("channel", "C1", "created", "0"), e -> {
        try {
          texts.add(json(e).getAsJsonObject().get("text").getAsString());
        } catch (Exception x) {
          throw new IllegalStateException(x);
        }
      });
      // Waits for two events; if they do not come, the recorded source failure becomes the
      // assertion message.
      assertTrue(String.valueOf(run.failure()), run.await(2, 10000));
      post(host, "C1", "c");
      assertTrue(run.await(3, 10000));
      // Leaves several polling intervals so a repeated emission would arrive before the count is
      // checked.
      Thread.sleep(600);
      assertEquals(3, run.count());
      run.stop();
    }
    // The third event must be the message posted after the source started.
    assertEquals("c", texts.get(2));
  }

  @Test
  public void onNewMessageCitizenSideCarEmitsTwoMessagesOldestFirst() throws Throwable {
    List<String> texts = new ArrayList<>();
    try (Host host = host()) {
      String id = json(host.run("createConversationscreate", args("conversationscreateContent", "{\"name\":\"team\"}")))
          .getAsJsonObject().getAsJsonObject("channel").get("id").getAsString();
      post(host, id, "one");
      post(host, id, "two");
      // Here the created value is an ISO timestamp instead of 0, and both messages posted before
      // the start are still expected.
      Host.SourceRun run = host.startSource("OnNewMessageCitizenSideCarTrigger", Map.of("channel", id, "created", "2020-01-01T00:00Z"), e -> {
        try {
          texts.add(json(e).getAsJsonObject().get("text").getAsString());
        } catch (Exception x) {
          throw new IllegalStateException(x);
        }
      });
      assertTrue(String.valueOf(run.failure()), run.await(2, 10000));
      run.stop();
    }
    // Events must come in posting order, oldest first.
    assertEquals(List.of("one", "two"), texts);
  }

  @Test
  public void onNewFileLogsConnectivityWhileTheStandInIsDownThenResumes() throws Throwable {
    // A fixed port lets the restarted server come back where the connector's base URI already
    // points.
    int port;
    try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
      port = free.getLocalPort();
    }
    server.close();
    server = new RestServer(port).client("app", "s3cret").slack().start();
    try (Host host = host()) {
      upload(host, "a.txt");
      Host.SourceRun run = host.startSource("OnNewFileTrigger", Map.of("channelId", "C1", "created", "0"), e -> { });
      assertTrue(String.valueOf(run.failure()), run.await(1, 10000));
      // Closing the server under a running source makes its next poll fail to connect.
      server.close();
      for (long end = System.currentTimeMillis() + 10000; run.failure() == null && System.currentTimeMillis() < end;) {
        Thread.sleep(50); // a poll after the close, however slow the machine
      }
      // That failure must map to SLACK:CONNECTIVITY.
      assertTrue(String.valueOf(run.failure()), host.errorLine(run.failure()).startsWith("SLACK:CONNECTIVITY"));
      server.start(); // same port, store and tokens
      upload(host, "b.txt");
      for (long end = System.currentTimeMillis() + 10000; run.count() < 2 && System.currentTimeMillis() < end;) {
        Thread.sleep(50); // await stops at the recorded failure; the polls go on
      }
      // One event for a.txt before the outage and one for b.txt after the restart, so a.txt must
      // not be emitted again.
      assertEquals(2, run.count());
      run.stop();
    }
  }

  /**
   * The body is built by concatenation, so file names must not contain quotes.
   */
  private static void upload(Host host, String name) throws Throwable {
    host.run("createFilesupload", args("filesuploadContent", "{\"channels\":\"C1\",\"filename\":\"" + name + "\"}"));
  }

  // ---------------------------------------------------------------- job 5: side-car

  @Test
  public void postToChannelSendsAnMrkdwnBlockAndPlainText() throws Throwable {
    try (Host host = host()) {
      RestConnection connection = provider(host, "t0k3n").connect();
      CompletableFuture<Result<InputStream, Object>> sent = new CompletableFuture<>();
      // Calls the operation class directly with a connection from provider(); the raw
      // CompletionCallback cast bridges the generic types of callback().
      new PostMessageToChannelCitizenSideCarOperation().postMessageToChannelCitizen(config(), connection, "C1",
          new TypedValue<>(new ByteArrayInputStream("\"*Hi* _all_\"".getBytes(StandardCharsets.UTF_8)), null), null, null, true, true,
          new EntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(sent));
      JsonObject out = json(sent.get(10, TimeUnit.SECONDS)).getAsJsonObject();
      assertEquals("C1", out.get("channelId").getAsString());
      assertTrue(out.toString(), out.has("messageSentTime"));
      String history = json(host.run("getConversationshistory", args("channel", "C1"))).toString();
      // History must show the text with its markers removed, together with an mrkdwn block.
      assertTrue(history, history.contains("\"text\":\"Hi all\"") && history.contains("mrkdwn"));
    }
  }

  @Test
  public void findUserAndCreateChannelAndATakenNameIsABadRequest() throws Throwable {
    try (Host host = host()) {
      RestConnection connection = provider(host, "t0k3n").connect();
      CompletableFuture<Result<InputStream, Object>> found = new CompletableFuture<>();
      // Lookup by email must return user U2.
      new FindUserByEmailCitizenSideCarOperation().findUserByEmailCitizen(config(), connection, "bob@example.com",
          new NonEntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(found));
      String user = json(found.get(10, TimeUnit.SECONDS)).toString();
      assertTrue(user, user.contains("U2"));
      CompletableFuture<Result<InputStream, Object>> created = new CompletableFuture<>();
      new CreateChannelCitizenSideCarOperation().createChannelCitizen(config(), connection, "team", false, null,
          new ConfigurationOverrides(), null, (CompletionCallback) callback(created));
      String channel = json(created.get(10, TimeUnit.SECONDS)).toString();
      assertTrue(channel, channel.contains("C2"));
      CompletableFuture<Result<InputStream, Object>> taken = new CompletableFuture<>();
      // Creating the same name again must fail.
      new CreateChannelCitizenSideCarOperation().createChannelCitizen(config(), connection, "team", false, null,
          new ConfigurationOverrides(), null, (CompletionCallback) callback(taken));
      // get wraps the callback error in an ExecutionException, which is why the cause is checked
      // below.
      Throwable t = assertThrows(Throwable.class, () -> taken.get(10, TimeUnit.SECONDS));
      assertTrue(host.errorLine(t.getCause()), host.errorLine(t.getCause()).startsWith("SLACK:BAD_REQUEST"));
    }
  }

  @Test
  public void groupDirectMessageAddUsersAndAReminder() throws Throwable {
    try (Host host = host()) {
      RestConnection connection = provider(host, "t0k3n").connect();
      // Opening a conversation with two users gives the group id used below.
      String group = json(host.run("createConversationsopen", args("conversationsopenContent", "{\"users\":\"U2,U3\"}")))
          .getAsJsonObject().getAsJsonObject("channel").get("id").getAsString();
      CompletableFuture<Result<InputStream, Object>> mpim = new CompletableFuture<>();
      new SendDirectMessageToMultipleUsersCitizenSideCarOperation().sendDirectMessageToMultipleUsersCitizen(config(), connection,
          group, null, null, "hi both", null, null, false, null, true, null, false, null, true, true, null,
          new ConfigurationOverrides(), null, (CompletionCallback) callback(mpim));
      // The reply's channel must be the group it was sent to.
      assertEquals(group, json(mpim.get(10, TimeUnit.SECONDS)).getAsJsonObject().get("channel").getAsString());
      assertTrue(json(host.run("getConversationshistory", args("channel", group))).toString().contains("hi both"));
      CompletableFuture<Result<InputStream, Object>> added = new CompletableFuture<>();
      new AddUsersToChannelCitizenSideCarOperation().addUsersToChannelCitizen(config(), connection, "C1", "U2,U3",
          new ConfigurationOverrides(), null, (CompletionCallback) callback(added));
      assertEquals("C1", json(added.get(10, TimeUnit.SECONDS)).getAsJsonObject().get("id").getAsString());
      CompletableFuture<Result<String, Object>> reminder = new CompletableFuture<>();
      // The reminder text arrives as a stream, and this callback's result type is String instead
      // of InputStream.
      new SendAReminderCitizenSideCarOperations().sendAReminderCitizen(config(), connection,
          new TypedValue<>(new ByteArrayInputStream("stand up".getBytes(StandardCharsets.UTF_8)), null), "in 5 minutes", "U2",
          new EntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(reminder));
      reminder.get(10, TimeUnit.SECONDS);
      // reminders.list through Host must include the reminder just created.
      String reminders = json(host.run("getReminderslist", args())).toString();
      assertTrue(reminders, reminders.contains("stand up"));
    }
  }

  // ---------------------------------------------------------------- job 6: value providers

  @Test
  public void channelAndUserValuesAreIdToNameAndARevokedTokenFails() throws Throwable {
    try (Host host = host()) {
      ChannelNameValueProvider channels = new ChannelNameValueProvider();
      host.inject(channels);
      set(channels, "config", config());
      set(channels, "conn", provider(host, "t0k3n").connect());
      // config and conn are set by reflection, not by the runtime; the single channel must resolve
      // to id C1 with display name general.
      Set<Value> values = channels.resolve();
      assertEquals(1, values.size());
      Value v = values.iterator().next();
      assertEquals("C1", v.getId());
      assertEquals("general", v.getDisplayName());
      UserIdValueProvider users = new UserIdValueProvider();
      host.inject(users);
      set(users, "config", config());
      set(users, "conn", provider(host, "t0k3n").connect());
      // Users resolve to five values, the same count that paging returned.
      assertEquals(5, users.resolve().size());
      set(channels, "conn", provider(host, "revoked").connect());
      // After conn is switched to a revoked token, resolve must throw with the authentication
      // message.
      Throwable t = assertThrows(Exception.class, channels::resolve);
      assertTrue(t.getMessage(), t.getMessage().startsWith("Some aspect of authentication cannot be validated"));
    }
  }

  // ---------------------------------------------------------------- job 7: DataSense

  @Test
  public void postMessageMetadataAndSample() throws Throwable {
    try (Host host = host()) {
      // Output metadata for posting a message must list channel as a String.
      String metadata = host.metadata("createChatpostMessage", Map.of());
      assertTrue(metadata, metadata.contains("channel: String"));
    }
    // The sample provider runs without a Host, and its sample's channel must be C1.
    assertEquals("C1", json(new SendMessageSampleDataProvider().getSample()).getAsJsonObject().get("channel").getAsString());
  }

  /**
   * Adapts the callback to the future: success completes it with the Result, and error completes
   * it exceptionally, so get throws an ExecutionException whose cause is the error.
   */
  private static <T, A> CompletionCallback<T, A> callback(CompletableFuture<Result<T, A>> future) {
    return new CompletionCallback<T, A>() {
      @Override
      public void success(Result<T, A> result) {
        future.complete(result);
      }

      @Override
      public void error(Throwable e) {
        future.completeExceptionally(e);
      }
    };
  }
}
