package com.garletia.connectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.api.EmailAttachment;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.connection.provider.Oauth2cConnectionProvider;
import com.garletia.connectors.internal.extension.GmailConnector;
import com.garletia.connectors.internal.metadata.sidecar.GetAttachmentOutputMetadataResolver;
import com.garletia.connectors.internal.operation.sidecar.GetAttachmentOperation;
import com.garletia.connectors.internal.operation.sidecar.SendMessageOperation;
import com.garletia.connectors.internal.source.sidecar.sampledata.TriggerMessageSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.data.sample.SampleDataException;

import mulehost.Host;
import restserver.RestServer;

public class GmailConnectorTest {

  private RestServer server;

  @BeforeClass
  public static void pollOften() {
    // Set once before any host starts, so the source tests' pollers run often enough for their
    // short waits (await up to 10 s, sleeps of 500–600 ms) to see several polls.
    System.setProperty("mule.polling.frequency", "200");
  }

  @Before
  public void startServer() throws Exception {
    // Port 0 is passed and the real address is always read back through server.baseUri(). The
    // client id, secret and token registered here must match those in host() and provider(host,
    // "t0k3n").
    server = new RestServer(0).client("app", "s3cret").token("t0k3n").gmail("me@example.com").start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /**
   * Key/value pairs are applied after the defaults, so host("baseUri", "x") would replace the base
   * URI. An odd number of arguments fails with ArrayIndexOutOfBoundsException at keyValues[i + 1].
   */
  private Host host(String... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUri", server.baseUri());
    params.put("clientId", "app");
    params.put("clientSecret", "s3cret");
    params.put("tokenUrl", server.baseUri() + "/oauth/token");
    params.put("authorizationUrl", server.baseUri() + "/oauth/authorize");
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put(keyValues[i], keyValues[i + 1]);
    }
    return Host.start(GmailConnector.class, params);
  }

  /** The provider as the runtime gives it after the grant, with this access token. */
  private Oauth2cConnectionProvider provider(Host host, String token) throws Exception {
    Oauth2cConnectionProvider provider = new Oauth2cConnectionProvider();
    host.inject(provider);
    Object el = get(provider, "expressionLanguage");
    assertTrue(el != null);
    // DataWeave gives an `output application/json` script's result as a stream; the host's stand-in as a map or text
    set(provider, BaseConnectionProvider.class, "expressionLanguage", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ExpressionLanguage.class},
        (p, m, a) -> {
          // Every call is forwarded to the original. The result is changed only when the first
          // argument's text contains `output application/json` and the value is a String or a Map.
          // A Map such as {a=1} is serialised by Gson to {"a":1}, and that text is returned as a
          // UTF-8 JSON stream. Any other result passes through untouched.
          Object v = m.invoke(el, a);
          Object value = v instanceof TypedValue ? ((TypedValue<?>) v).getValue() : null;
          String text = value instanceof String ? (String) value : value instanceof Map ? new com.google.gson.Gson().toJson(value) : null;
          return text != null && String.valueOf(a[0]).contains("output application/json")
              ? new TypedValue<>(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), DataType.JSON_STRING) : v;
        }));
    set(provider, "baseUri", server.baseUri());
    set(provider, "oauthState", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AuthorizationCodeState.class},
        (p, m, a) -> m.getName().equals("getAccessToken") ? token : null));
    return provider;
  }

  /**
   * The configuration is built by hand instead of by the host, so initialise is called here before
   * an operation receives it.
   */
  private static GmailConfiguration config() {
    GmailConfiguration config = new GmailConfiguration();
    config.initialise();
    return config;
  }

  /**
   * Searches from the runtime class up through each superclass and returns the first field with
   * this name, so a subclass field shadows a same-named one above it. NoSuchFieldException is
   * thrown only after Object has been searched.
   */
  private static Object get(Object target, String name) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  /**
   * Looks only on the given owner class, without walking the hierarchy, so the caller must name
   * the exact class that declares the field.
   */
  private static void set(Object target, Class<?> owner, String name, Object value) throws Exception {
    Field f = owner.getDeclaredField(name);
    f.setAccessible(true);
    f.set(target, value);
  }

  /**
   * Uses the same upward search as get(): the first class declaring the name wins, and the value
   * is written there.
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
    throw new NoSuchFieldException(name);
  }

  /**
   * Bridges the operations' asynchronous callback to a future, so a test can block with
   * get(timeout). A failure completes the future exceptionally, and get then throws
   * ExecutionException.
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

  /**
   * Accepts either Result type (extension API or SDK), a TypedValue, an InputStream or any other
   * object. The output is unwrapped, then unwrapped again if it is a TypedValue. A stream is read
   * to the end as UTF-8, which consumes it, and anything else goes through String.valueOf.
   */
  private static JsonElement json(Object result) throws Exception {
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput()
        : result instanceof org.mule.sdk.api.runtime.operation.Result ? ((org.mule.sdk.api.runtime.operation.Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
    return JsonParser.parseString(text);
  }

  /**
   * The user id always starts as `me`, and a later "userIdUriParam" pair would override it. Values
   * are strings only, so numeric parameters cannot be passed through this helper.
   */
  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    args.put("userIdUriParam", "me");
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  private static String mail(String from, String subject, String date, String text) {
    return "From: " + from + "\nTo: me@example.com\nSubject: " + subject + "\nDate: " + date
        + "\nContent-Type: text/plain; charset=UTF-8\n\n" + text + "\n";
  }

  /** sendEmail as the host would call it; the payload of its result. */
  private JsonObject sendEmail(RestConnection connection, List<String> to, String body, List<EmailAttachment> attachments) throws Throwable {
    CompletableFuture<Result<InputStream, Object>> sent = new CompletableFuture<>();
    // The raw CompletionCallback cast lets the future's generic types stand in for those the
    // operation declares. The streaming helper is passed as null because sendEmail is called
    // directly here rather than through the host.
    new SendMessageOperation().sendEmail(config(), connection, to, "Report", new TypedValue<>(body, DataType.STRING), attachments,
        new EntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(sent));
    // Blocks at most 10 seconds; a slower send fails the test with TimeoutException rather than
    // hanging.
    return json(sent.get(10, TimeUnit.SECONDS)).getAsJsonObject();
  }

  // ---------------------------------------------------------------- job 1: connect

  @Test
  public void hostRunsTheAuthorizationCodeGrantAndARevokedGrantFailsTheTest() throws Throwable {
    try (Host host = host()) {
      // Runs the host's own connection test first, which exercises the authorisation-code grant
      // against the server.
      host.testConnection();
      // The server never issued the token "revoked", so connecting with it must produce an invalid
      // validation result.
      Oauth2cConnectionProvider revoked = provider(host, "revoked");
      ConnectionValidationResult result = revoked.validate(revoked.connect());
      assertFalse(result.isValid());
    }
  }

  // ---------------------------------------------------------------- job 2: REST operations

  @Test
  public void draftsAreCreatedListedReadBackAndAnUnknownOneIsNotFound() throws Throwable {
    try (Host host = host()) {
      for (String subject : new String[] {"one", "two"}) {
        // Each draft's raw field is the base64url form of a minimal message whose subject comes
        // from the loop, with a CRLF blank line before the body.
        String raw = Base64.getUrlEncoder().encodeToString(("Subject: " + subject + "\r\n\r\nhi").getBytes(StandardCharsets.UTF_8));
        host.run("createDraft", args("createDraftBody", "{\"message\": {\"raw\": \"" + raw + "\"}}"));
      }
      JsonArray drafts = json(host.run("gmailusersdraftslist", args())).getAsJsonObject().getAsJsonArray("drafts");
      assertEquals(2, drafts.size());
      // Index 1 is expected to be draft "two", so this depends on the server listing drafts in
      // creation order.
      String id = drafts.get(1).getAsJsonObject().get("id").getAsString();
      JsonObject draft = json(host.run("gmailusersdraftsget", args("idUriParam", id))).getAsJsonObject();
      assertTrue(new String(Base64.getUrlDecoder().decode(draft.getAsJsonObject("message").get("raw").getAsString()),
          StandardCharsets.UTF_8).startsWith("Subject: two"));
      // An id that was never created must surface as the connector's NOT_FOUND error type, which
      // is checked through the host's error line.
      Throwable t = assertThrows(Throwable.class, () -> host.run("gmailusersdraftsget", args("idUriParam", "99")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("GMAIL:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- jobs 3 and 4: send email, get attachment

  @Test
  public void sendEmailSendsOneMimeMessageAndItsAttachmentComesBack() throws Throwable {
    try (Host host = host()) {
      RestConnection connection = provider(host, "t0k3n").connect();
      byte[] csv = "a,b\n1,2\n".getBytes(StandardCharsets.UTF_8);
      // The bytes 0x89, 0 and 0xff are included so the check below fails if binary content is
      // altered as text anywhere in the round trip.
      byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
      List<EmailAttachment> attachments = List.of(new EmailAttachment(new ByteArrayInputStream(csv), null, null, "a.csv", "text/csv"),
          new EmailAttachment(new ByteArrayInputStream(png), null, null, "b.png", "image/png"));
      String id = sendEmail(connection, List.of("x@example.com", "y@example.com"), "See attached", attachments).get("emailId").getAsString();

      JsonObject sent = json(host.run("gmailusersmessagesget", args("idUriParam", id))).getAsJsonObject();
      JsonObject payload = sent.getAsJsonObject("payload");
      assertTrue(payload.toString().contains("x@example.com, y@example.com"));
      JsonArray parts = payload.getAsJsonArray("parts");
      // Three parts are expected: the text body first, then the two attachments in the order
      // given. That is why part 0 is decoded as the body and part 2 is taken as the PNG.
      assertEquals(3, parts.size());
      assertEquals("See attached", new String(Base64.getUrlDecoder().decode(
          parts.get(0).getAsJsonObject().getAsJsonObject("body").get("data").getAsString()), StandardCharsets.UTF_8));
      String attachmentId = parts.get(2).getAsJsonObject().getAsJsonObject("body").get("attachmentId").getAsString();

      CompletableFuture<Result<EmailAttachment, Object>> got = new CompletableFuture<>();
      new GetAttachmentOperation().getAttachment(config(), connection, id, attachmentId, "b.png", "image/png",
          new EntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(got));
      EmailAttachment attachment = got.get(10, TimeUnit.SECONDS).getOutput();
      assertEquals("b.png", attachment.getName());
      assertArrayEquals(png, attachment.getContent().readAllBytes());

      // The failure is expected to be thrown by the call itself, because assertThrows wraps the
      // call and not got.get; `got` is already complete, so nothing could be reported through it.
      Throwable e = assertThrows(Throwable.class, () -> new GetAttachmentOperation().getAttachment(config(), connection, id, "nope",
          "b.png", "image/png", new EntityRequestParameters(), new ConfigurationOverrides(), null, (CompletionCallback) callback(got)));
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("GMAIL:NOT_FOUND"));
    }
  }

  @Test
  public void sendEmailRefusesMessagesOf25MegabytesOrMore() throws Throwable {
    try (Host host = host()) {
      RestConnection connection = provider(host, "t0k3n").connect();
      // 19 MiB is 19,922,944 bytes, which is under 25 MB as raw bytes, yet refusal is expected.
      // Base64 at 4 bytes per 3 would bring it to about 26.6 MB.
      List<EmailAttachment> big = List.of(new EmailAttachment(new ByteArrayInputStream(new byte[19 * 1024 * 1024]), null, null, "big.bin",
          "application/octet-stream"));
      Throwable t = assertThrows(Throwable.class, () -> sendEmail(connection, List.of("x@example.com"), "big", big));
      assertTrue(t.getMessage(), t.getMessage().contains("less than 25MB"));
    }
  }

  // ---------------------------------------------------------------- job 5: On New Email

  @Test
  public void onNewEmailPrintsEachMatchingMessageOnceThenOnlyANewOne() throws Throwable {
    // dated well before the clock: "three", dated from it, must come after them
    server.gmailDeliver(mail("Alice <a@x>", "one", "Thu, 10 Dec 2020 10:01:00 +0000", "first"))
        .gmailDeliver(mail("Bob <b@y>", "other", "Thu, 10 Dec 2020 10:02:00 +0000", "not matching"))
        .gmailDeliver(mail("Alice <a@x>", "two", "Thu, 10 Dec 2020 10:03:00 +0000", "second"));
    List<String> subjects = new ArrayList<>();
    try (Host host = host()) {
      // before:2001 would match nothing: the source drops it for its own watermark
      Host.SourceRun run = host.startSource("on-new-email-listener", Map.of("query", "from:a@x before:2001/01/01 after:2000/01/01"),
          e -> subjects.add(subject(e)));
      // Waits for two events. The sleep after it gives several more 200 ms polls, so the unchanged
      // count of 2 shows that nothing is emitted twice.
      assertTrue(String.valueOf(run.failure()), run.await(2, 10000));
      Thread.sleep(600);
      assertEquals(2, run.count());
      // Dated 120 seconds after the current clock, so the new message falls after the source's
      // watermark even with small clock differences.
      server.gmailDeliver(mail("Alice <a@x>", "three", new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", java.util.Locale.ENGLISH)
          .format(new java.util.Date(System.currentTimeMillis() + 120_000)), "third"));
      assertTrue(run.await(3, 10000));
      Thread.sleep(600);
      assertEquals(3, run.count());
      run.stop();
    }
    // The first poll's messages are expected newest first ("two" before "one"), and the later
    // message after both.
    assertEquals(List.of("two", "one", "three"), subjects);
  }

  /**
   * Headers are read as a JSON object keyed by name, and the first Subject value is returned, or
   * null if there is none. Checked exceptions are wrapped because this runs inside the source's
   * event lambda.
   */
  private static String subject(Object event) {
    try {
      for (JsonElement h : json(event).getAsJsonObject().getAsJsonObject("payload").getAsJsonObject("headers").entrySet().stream()
          .filter(e -> e.getKey().equals("Subject")).map(Map.Entry::getValue).toArray(JsonElement[]::new)) {
        return h.getAsString();
      }
      return null;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- job 6: citizen source

  @Test
  public void citizenSourcePrintsNewMailAsMessage() throws Throwable {
    List<JsonObject> events = new ArrayList<>();
    try (Host host = host()) {
      // An empty query places no filter on which messages the source picks up.
      Host.SourceRun run = host.startSource("on-new-email-citizen-listener", Map.of("query", ""), e -> {
        try {
          events.add(json(e).getAsJsonObject());
        } catch (Exception x) {
          throw new IllegalStateException(x);
        }
      });
      // Lets the source start polling before the mail arrives; the message is dated ahead of the
      // clock so that it counts as new.
      Thread.sleep(500);
      server.gmailDeliver("From: Carol <c@z>\nTo: me@example.com\nSubject: Report\nDate: "
          + new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", java.util.Locale.ENGLISH).format(new java.util.Date(System.currentTimeMillis() + 120_000))
          + "\nContent-Type: multipart/mixed; boundary=XX\n\n--XX\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: base64\n\n"
          + Base64.getEncoder().encodeToString("Grüße".getBytes(StandardCharsets.UTF_8))
          + "\n--XX\nContent-Type: text/csv; name=a.csv\nContent-Disposition: attachment; filename=a.csv\n\nx,y\n--XX--\n");
      assertTrue(String.valueOf(run.failure()), run.await(1, 10000));
      run.stop();
    }
    JsonObject m = events.get(0);
    assertEquals("c@z", m.get("from").getAsString());
    // From "Carol <c@z>" the address and the display name are expected as separate fields.
    assertEquals("Carol", m.get("senderName").getAsString());
    assertEquals("me@example.com", m.get("to").getAsString());
    assertEquals("Report", m.get("subject").getAsString());
    assertEquals("Grüße", m.get("body").getAsString());
    // The single CSV part has a file name, so it is expected as exactly one attachment id rather
    // than as body text.
    assertEquals(1, m.getAsJsonArray("attachmentIds").size());
  }

  // ---------------------------------------------------------------- job 7: sample data

  @Test
  public void sampleDataIsTheNewestMessageAndAnEmptyMailboxHasNone() throws Throwable {
    try (Host host = host()) {
      TriggerMessageSampleDataProvider sample = new TriggerMessageSampleDataProvider();
      set(sample, "connection", provider(host, "t0k3n").connect());
      set(sample, "config", config());
      SampleDataException e = assertThrows(SampleDataException.class, sample::getSample);
      assertTrue(e.getMessage(), e.getMessage().contains("no messages in inbox"));
      // "new" is both delivered later and dated later, so the assertion holds whether the newest
      // message is chosen by date or by arrival.
      server.gmailDeliver(mail("Alice <a@x>", "old", "Thu, 10 Dec 2026 10:01:00 +0000", "old"))
          .gmailDeliver(mail("Alice <a@x>", "new", "Thu, 10 Dec 2026 10:05:00 +0000", "new"));
      assertEquals("new", json(sample.getSample()).getAsJsonObject().get("subject").getAsString());
    }
  }

  // ---------------------------------------------------------------- job 8: DataSense

  @Test
  public void dataSenseGivesTheSchemaAndJavaTypes() throws Throwable {
    try (Host host = host()) {
      String modify = host.metadata("gmailusersthreadsmodify", Map.of());
      // The modify body's expected shape is the Gmail label-change object, and its output must
      // include the thread's messages array.
      assertTrue(modify, modify.contains("input gmailusersthreadsmodifyBody: Object{addLabelIds?: Array<String>, removeLabelIds?: Array<String>}"));
      assertTrue(modify, modify.contains("messages?: Array<Object{id?: String"));
      assertTrue(host.metadata("gmailuserswatch", Map.of()).contains("topicName?: String"));
    }
    JavaTypeLoader loader = new JavaTypeLoader(getClass().getClassLoader());
    // Only getTypeLoader is answered; every other call on the context returns null, which the
    // resolver must not need.
    MetadataContext context = (MetadataContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MetadataContext.class},
        (p, m, a) -> m.getName().equals("getTypeLoader") ? loader : null);
    // Called with a null key, so the attachment's output type can depend only on the type loader.
    String attachment = new GetAttachmentOutputMetadataResolver().getOutputType(context, null).toString();
    assertTrue(attachment, attachment.contains("content") && attachment.contains("name") && attachment.contains("filetype"));
  }
}
