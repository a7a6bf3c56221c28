/*
 * Tests the Twilio connector against a local REST server that plays Twilio for one account SID and
 * token, started fresh before each test and closed after it. Tests start a Host with basic
 * credentials, create messages and calls through form-encoded REST operations, and read them back
 * by sid, by page or through filters. Citizen operations and the sample-data provider are called
 * directly, with callbacks bridged to futures. The message listener is polled every 200 units of
 * its polling property, while the test seeds messages with chosen send dates and statuses and
 * checks which sids fire. Helpers unwrap results to JSON and set private fields by reflection.
 */
package com.garletia.connectors.twilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.twilio.internal.config.TwilioConfiguration;
import com.garletia.connectors.twilio.internal.extension.TwilioConnector;
import com.garletia.connectors.twilio.internal.operation.sidecar.MakePhoneCallCitizenOperation;
import com.garletia.connectors.twilio.internal.operation.sidecar.SendMessageCitizenOperation;
import com.garletia.connectors.twilio.internal.operation.sidecar.sampledata.CallsSampleDataProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

import mulehost.Host;
import restserver.RestServer;

public class TwilioConnectorTest {

  private static final String SID = "ACtest";
  /**
   * The messages list path for the test account, the path that listener tests seed directly.
   */
  private static final String MESSAGES = "/2010-04-01/Accounts/" + SID + "/Messages";

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // Port 0 picks a free port; the server accepts only this SID with the matching token.
    server = new RestServer(0).user(SID, "t0k3n").twilio().start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  private Host host(String authToken) {
    // Only the token varies, so a wrong token gives a connection failure while the account and URI
    // stay valid.
    return Host.start(TwilioConnector.class, Map.of("baseUri", server.baseUri(), "username", SID, "password", authToken));
  }

  private static JsonElement json(Object result) throws Exception {
    // A stream output is read fully as UTF-8 and is consumed by this call.
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8)
        : String.valueOf(out);
    return JsonParser.parseString(text);
  }

  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  private static String send(Host host, String form) throws Throwable {
    // The form is sent unchanged, so callers must URL-encode it: %2B is '+', '+' is a space and
    // %25 is '%'. For example, Body=50%25+off is stored as "50% off".
    Object created = host.run("create20100401AccountsMessagesjsonByAccountSid", args("accountSid", SID, "AccountsMessagesContent", form));
    return json(created).getAsJsonObject().get("sid").getAsString();
  }

  /**
   * Walks the class hierarchy upward and sets the first matching declared field; it throws only
   * when no class declares the name.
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
  public void connectionTestPassesAndAWrongAuthTokenIsUnauthorized() throws Throwable {
    // A valid token passes the connection test; the wrong one must fail with TWILIO:UNAUTHORIZED.
    try (Host host = host("t0k3n")) {
      host.testConnection();
    }
    try (Host host = host("wrong")) {
      Throwable t = assertThrows(Throwable.class, host::testConnection);
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("TWILIO:UNAUTHORIZED"));
    }
  }

  // ---------------------------------------------------------------- job 2: REST operations

  @Test
  public void messagesAreMadeFromFormBodiesAndADeletedOneIsNotFound() throws Throwable {
    try (Host host = host("t0k3n")) {
      String first = send(host, "To=%2B15550001&From=%2B15559999&Body=Hello+there");
      String second = send(host, "To=%2B15550002&From=%2B15559999&Body=50%25+off");
      JsonObject read = json(host.run("get20100401AccountsMessagesJsonByAccountSidSid", args("accountSid", SID, "sid", second)))
          .getAsJsonObject();
      assertEquals("50% off", read.get("body").getAsString());
      assertEquals("+15550002", read.get("to").getAsString());
      // After deleting the first message, reading it again must raise TWILIO:NOT_FOUND, while the
      // second message is still readable.
      host.run("delete20100401AccountsMessagesJsonByAccountSidSid", args("accountSid", SID, "sid", first));
      Throwable t = assertThrows(Throwable.class,
          () -> host.run("get20100401AccountsMessagesJsonByAccountSidSid", args("accountSid", SID, "sid", first)));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("TWILIO:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 3: paged lists

  private static List<String> bodies(Object pages) throws Exception {
    // Flattens every page in order into message bodies, which also checks that no item is lost or
    // repeated across pages.
    List<String> bodies = new ArrayList<>();
    for (List<Object> page : (Host.Pages) pages) {
      for (Object item : page) {
        bodies.add(json(item).getAsJsonObject().get("body").getAsString());
      }
    }
    return bodies;
  }

  @Test
  public void fiveMessagesComeWholeInPagesOfTwoAndToNarrowsThem() throws Throwable {
    try (Host host = host("t0k3n")) {
      for (int i = 1; i <= 5; i++) {
        // i % 2 alternates recipients: m1, m3 and m5 go to +15550001, and m2 and m4 go to
        // +15550000. This is why the filtered list below is m1, m3, m5.
        send(host, "To=%2B1555000" + (i % 2) + "&From=%2B15559999&Body=m" + i);
      }
      Object pages = host.run("listMessage", args("accountSidUriParam", SID, "pageSizeQueryParam", "2"));
      // Five messages at page size 2 give pages of 2, 2 and 1, hence 3.
      assertEquals(3, ((Host.Pages) pages).size());
      assertEquals(List.of("m1", "m2", "m3", "m4", "m5"), bodies(pages));
      assertEquals(List.of("m1", "m3", "m5"),
          bodies(host.run("listMessage", args("accountSidUriParam", SID, "pageSizeQueryParam", "2", "toQueryParam", "+15550001"))));
    }
  }

  @Test
  public void participantsAreAllListedUnlessAFilterIsSet() throws Throwable {
    server.seed("{\"/2010-04-01/Accounts/" + SID + "/Conferences/CF1/Participants\": [{\"call_sid\": \"CA1\", \"muted\": true, \"hold\": false,"
        + " \"coaching\": false}, {\"call_sid\": \"CA2\", \"muted\": false, \"hold\": false, \"coaching\": false}]}");
    try (Host host = host("t0k3n")) {
      Map<String, Object> args = args("accountSidUriParam", SID, "conferenceSidUriParam", "CF1");
      assertEquals(2, ((Host.Pages) host.run("listParticipant", args)).get(0).size());
      // The same argument map is reused with the filter added, so the second call differs only by
      // mutedQueryParam. Only CA1 is muted.
      args.put("mutedQueryParam", "true");
      List<Object> muted = ((Host.Pages) host.run("listParticipant", args)).get(0);
      assertEquals("CA1", json(muted.get(0)).getAsJsonObject().get("call_sid").getAsString());
      assertEquals(1, muted.size());
    }
  }

  // ---------------------------------------------------------------- job 4: citizen operations

  private static CompletableFuture<Result<InputStream, HttpResponseAttributes>> callback(
      List<CompletionCallback<InputStream, HttpResponseAttributes>> holder) {
    // Adds a new callback to the holder and returns its future, so the index of each callback in
    // the holder follows the order of these calls.
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> done = new CompletableFuture<>();
    holder.add(new CompletionCallback<InputStream, HttpResponseAttributes>() {
      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        done.complete(result);
      }

      @Override
      public void error(Throwable e) {
        done.completeExceptionally(e);
      }
    });
    return done;
  }

  @Test
  public void citizenOperationsReplyInCamelCaseAndAMessageWithoutTextOrMediaIsABadRequest() throws Throwable {
    try (Host host = host("t0k3n")) {
      RestConnection connection = (RestConnection) host.testConnection();
      StreamingHelper streaming = (StreamingHelper) host.services().implicit(StreamingHelper.class);
      TwilioConfiguration config = new TwilioConfiguration();
      SendMessageCitizenOperation sms = new SendMessageCitizenOperation();
      host.inject(sms);
      List<CompletionCallback<InputStream, HttpResponseAttributes>> cb = new ArrayList<>();
      CompletableFuture<Result<InputStream, HttpResponseAttributes>> sent = callback(cb);
      // cb.get(0) is the callback created just above; the body mixes quotes and a percent sign so
      // that form encoding must escape both.
      sms.sendMessageCitizen(config, connection, null, "+15559999", "+15550001", "Say \"hi\" 100%", null, 30, TimeUnit.SECONDS,
          cb.get(0), streaming);
      JsonObject message = json(sent.get(5, TimeUnit.SECONDS)).getAsJsonObject();
      // Citizen replies use camel-case keys such as accountSID and SID, unlike the raw snake_case
      // REST fields.
      assertEquals(SID, message.get("accountSID").getAsString());
      assertEquals("Say \"hi\" 100%", message.get("body").getAsString());
      assertTrue(message.get("SID").getAsString().startsWith("SM"));

      MakePhoneCallCitizenOperation call = new MakePhoneCallCitizenOperation();
      host.inject(call);
      CompletableFuture<Result<InputStream, HttpResponseAttributes>> called = callback(cb);
      call.makePhoneCallCitizen(config, connection, null, "+15559999", "+15550001", "http://127.0.0.1/twiml.xml", 30,
          TimeUnit.SECONDS, cb.get(1), streaming);
      JsonObject made = json(called.get(5, TimeUnit.SECONDS)).getAsJsonObject();
      assertEquals(SID, made.get("accountSID").getAsString());
      assertEquals("queued", made.get("status").getAsString());

      CompletableFuture<Result<InputStream, HttpResponseAttributes>> empty = callback(cb);
      // Neither text nor media is given, so the future must fail with TWILIO:BAD_REQUEST.
      sms.sendMessageCitizen(config, connection, null, "+15559999", "+15550001", null, null, 30, TimeUnit.SECONDS, cb.get(2),
          streaming);
      Throwable t = assertThrows(Exception.class, () -> empty.get(5, TimeUnit.SECONDS)).getCause();
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("TWILIO:BAD_REQUEST"));
    }
  }

  // ---------------------------------------------------------------- job 5: on new message

  @Test
  public void deliveredMessagesAfterStartFireOnceEachEvenUnderAGermanLocale() throws Throwable {
    // Saves the default locale so the finally block can restore it after the test runs under
    // Locale.GERMANY, which would change locale-sensitive date parsing.
    Locale locale = Locale.getDefault();
    System.setProperty("mule.polling.frequency", "200");
    Locale.setDefault(Locale.GERMANY);
    try (Host host = host("t0k3n")) {
      send(host, "To=%2B15550001&From=%2B15559999&Body=before");
      Thread.sleep(1100); // the trigger takes messages sent from the second after its start
      List<String> seen = new ArrayList<>();
      Host.SourceRun run = host.startSource("on-new-message-listener", args("accountSid", SID),
          e -> seen.add(sid(e)));
      Thread.sleep(1100);
      String first = send(host, "To=%2B15550001&From=%2B15559999&Body=one");
      Thread.sleep(1100); // the second message comes in a later second
      String second = send(host, "To=%2B15550001&From=%2B15559999&Body=two");
      String date = json(host.run("get20100401AccountsMessagesJsonByAccountSidSid", args("accountSid", SID, "sid", second)))
          .getAsJsonObject().get("date_sent").getAsString();
      // A queued message with the same send date as the second one is seeded, and it must not
      // fire, since the final list holds only the two sent messages.
      server.seed("{\"" + MESSAGES + "\": [{\"body\": \"pending\", \"status\": \"queued\", \"date_sent\": \"" + date + "\"}]}");
      // await counts all events so far; the failure text is the assertion message when the wait
      // times out.
      assertTrue(String.valueOf(run.failure()), run.await(2, 5000));
      Thread.sleep(1000); // more polls
      assertNull(String.valueOf(run.failure()), run.failure());
      assertEquals(List.of(first, second), seen);
    } finally {
      Locale.setDefault(locale);
      System.clearProperty("mule.polling.frequency");
    }
  }

  @Test
  public void aMessageSentInTheSecondOfOneAlreadySeenFiresToo() throws Throwable {
    System.setProperty("mule.polling.frequency", "200");
    // An English-locale date three seconds ahead in UTC, for example "Mon, 01 Jan 2024 10:00:03
    // +0000", so the message falls after the listener's start.
    String date = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
        .format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(3));
    try (Host host = host("t0k3n")) {
      List<String> seen = new ArrayList<>();
      Host.SourceRun run = host.startSource("on-new-message-listener", args("accountSid", SID), e -> seen.add(sid(e)));
      server.seed("{\"" + MESSAGES + "\": [{\"sid\": \"SMa\", \"status\": \"delivered\", \"date_sent\": \"" + date + "\"}]}");
      assertTrue(String.valueOf(run.failure()), run.await(1, 5000));
      Thread.sleep(500); // more polls
      // SMb gets exactly the same send second as SMa, already fired, and must still fire once the
      // listener has seen SMa.
      server.seed("{\"" + MESSAGES + "\": [{\"sid\": \"SMb\", \"status\": \"delivered\", \"date_sent\": \"" + date + "\"}]}");
      assertTrue(String.valueOf(run.failure()), run.await(2, 5000));
      // SMc lies two seconds after the shared date, testing that the listener moves on to a later
      // second as well.
      String later = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
          .format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(5));
      server.seed("{\"" + MESSAGES + "\": [{\"sid\": \"SMc\", \"status\": \"delivered\", \"date_sent\": \"" + later + "\"}]}");
      assertTrue(String.valueOf(run.failure()), run.await(3, 5000));
      Thread.sleep(500); // more polls
      assertEquals(List.of("SMa", "SMb", "SMc"), seen);
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
  }

  /**
   * Reads the sid from an event's JSON and wraps any checked exception so it can be used inside
   * the event lambda.
   */
  private static String sid(Object event) {
    try {
      return json(event).getAsJsonObject().get("sid").getAsString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- job 6: DataSense and sample data

  @Test
  public void messageTypesComeFromTheSchemasAndEveryOperationHasItsTypes() throws Throwable {
    try (Host host = host("t0k3n")) {
      String create = host.metadata("create20100401AccountsMessagesjsonByAccountSid", Map.of());
      // Field names come from the form schema, with capitalised keys such as To and MediaUrl.
      assertTrue(create, create.contains("input AccountsMessagesContent: Object{To?: String, From?: String, Body?: String, MediaUrl?: String"));
      assertTrue(create, create.contains("output: Object{sid?: String, account_sid?: String"));
      String list = host.metadata("listMessage", Map.of());
      assertTrue(list, list.contains("output: Array<Object{sid?: String") && list.contains("date_sent?: String"));
      // Every operation except those whose name starts with delete must declare an output type.
      for (Host.OperationRef op : host.operations()) {
        String metadata = host.metadata(op.name(), Map.of());
        assertTrue(op.name() + ": " + metadata, op.name().startsWith("delete") || metadata.contains("output: "));
      }
    }
  }

  @Test
  public void callSampleIsARandomCallReshapedAndNoCallsIsNoData() throws Throwable {
    try (Host host = host("t0k3n")) {
      CallsSampleDataProvider provider = new CallsSampleDataProvider();
      host.inject(provider);
      set(provider, "connection", host.testConnection());
      // With no calls on the account, the provider must fail with NO_DATA_AVAILABLE or a message
      // saying there are no calls.
      Throwable none = assertThrows(Exception.class, provider::getSample);
      assertTrue(String.valueOf(none), String.valueOf(none).contains("NO_DATA_AVAILABLE") || none.getMessage().contains("No Calls"));
      host.run("create20100401AccountsCallsjsonByAccountSid",
          args("accountSid", SID, "AccountsCallsContent", "To=%2B15550001&From=%2B15559999&Url=http%3A%2F%2F127.0.0.1%2Ft.xml"));
      // After one call exists, the sample is that call with camel-case keys such as accountSID.
      JsonObject sample = json(provider.getSample().getOutput()).getAsJsonObject();
      assertEquals("+15550001", sample.get("to").getAsString());
      assertEquals(SID, sample.get("accountSID").getAsString());
    }
  }
}
