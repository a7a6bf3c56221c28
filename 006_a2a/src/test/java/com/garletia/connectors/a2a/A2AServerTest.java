/*
 * Runs the connector as an A2A agent on a loopback HTTP listener and talks to it with the JDK HTTP
 * client. The tests cover the card endpoint, JSON-RPC errors, and the task, streaming and push
 * listeners. Each test picks a free port, maps a listener name to it through a system property,
 * and starts a host with the card. Flow behaviour is played by callbacks that record request
 * attributes or run operations. Sources that depend on one another are registered while starts are
 * held and then started together.
 */
package com.garletia.connectors.a2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.extension.A2AConnector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import mulehost.Host;
import org.junit.After;
import org.junit.Test;
import org.mule.sdk.api.runtime.operation.Result;

/** Server jobs: the connector serves a flow as an agent on a named loopback listener. */
public class A2AServerTest {

  /**
   * One JDK client shared by the tests of an instance, and JUnit creates a new instance for each
   * test.
   */
  private final HttpClient http = HttpClient.newHttpClient();
  private Host host;
  /**
   * Agent base URL with a trailing slash, set by serve. post and the card URL are built on it.
   */
  private String base;

  @After
  public void close() {
    // Still null when a test never got a host started.
    if (host != null) {
      host.close();
    }
  }

  private Host serve(String listener, boolean streaming, boolean push) throws IOException {
    int port;
    // Binding port 0 lets the OS pick a free port, which is released at once for the listener to
    // use.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // Keyed by the listener name that is later passed as listenerConfig, so each test's own name
    // maps to its own port.
    System.setProperty("mulehost.http.listener." + listener, "127.0.0.1:" + port);
    base = "http://127.0.0.1:" + port + "/agent/";
    // The capability flags come from the arguments. A card that claims streaming without a stream
    // listener is refused at start, as a later test checks.
    String card = "{\"name\":\"Mule agent\",\"description\":\"test agent\",\"url\":\"" + base + "\",\"version\":\"1\","
        + "\"capabilities\":{\"streaming\":" + streaming + ",\"pushNotifications\":" + push + "},"
        + "\"defaultInputModes\":[\"text\"],\"defaultOutputModes\":[\"text\"],"
        + "\"skills\":[{\"id\":\"s\",\"name\":\"S\",\"description\":\"d\",\"tags\":[\"t\"]}]}";
    host = Host.start(A2AConnector.class, Map.of("listenerConfig", listener, "agentPath", "/agent", "json", card));
    return host;
  }

  private HttpResponse<String> post(String body) throws Exception {
    // The 20-second timeout keeps a listener that never answers from blocking the test forever.
    return http.send(HttpRequest.newBuilder(URI.create(base)).timeout(java.time.Duration.ofSeconds(20)).header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
  }

  private static String send(String method, String params) {
    // Every request uses the fixed id r1. The tests never match responses by id.
    return "{\"jsonrpc\":\"2.0\",\"id\":\"r1\",\"method\":\"" + method + "\",\"params\":" + params + "}";
  }

  private static final String MESSAGE = "{\"message\":{\"kind\":\"message\",\"messageId\":\"m1\",\"role\":\"user\","
      + "\"parts\":[{\"kind\":\"text\",\"text\":\"question\"}]}}";

  /** A response body built when the listener reads it, after the flow saw the request. */
  private static InputStream lazy(Supplier<String> body) {
    // Overrides only the two read methods. The body string is built on the first read and then
    // kept, so the supplier runs once and sees the attributes the flow callback stored.
    return new InputStream() {
      private InputStream in;

      private InputStream in() {
        if (in == null) {
          in = new ByteArrayInputStream(body.get().getBytes(StandardCharsets.UTF_8));
        }
        return in;
      }

      @Override
      public int read() throws IOException {
        return in().read();
      }

      @Override
      public int read(byte[] b, int off, int len) throws IOException {
        return in().read(b, off, len);
      }
    };
  }

  /**
   * Task JSON that echoes the ids the server assigned, with the given state and one fixed text
   * artifact. A null a throws, so it must only run after the callback has set the attributes.
   */
  private static String task(RequestAttributes a, String state) {
    return "{\"kind\":\"task\",\"id\":\"" + a.getTaskId() + "\",\"contextId\":\"" + a.getContextId()
        + "\",\"status\":{\"state\":\"" + state + "\"},\"artifacts\":[{\"artifactId\":\"a1\",\"parts\":[{\"kind\":\"text\",\"text\":\"42\"}]}]}";
  }

  @Test
  public void taskListenerServesCardAndReturnsTheFlowsTask() throws Throwable {
    serve("l5", false, false);
    AtomicReference<RequestAttributes> seen = new AtomicReference<>();
    // The callback stores the request attributes, and the lazy response reads them when the
    // listener writes the reply, so the returned task carries the server's own ids.
    host.startSource("TaskListener", Map.of("response", lazy(() -> task(seen.get(), "completed"))),
                     e -> seen.set((RequestAttributes) ((Result<?, ?>) e).getAttributes().get()));
    // The card is served under the agent path at .well-known/agent-card.json.
    HttpResponse<String> card = http.send(HttpRequest.newBuilder(URI.create(base + ".well-known/agent-card.json")).build(),
                                          HttpResponse.BodyHandlers.ofString());
    assertEquals(200, card.statusCode());
    assertTrue(card.body(), card.body().contains("\"Mule agent\""));

    HttpResponse<String> answer = post(send("message/send", MESSAGE));
    assertEquals(answer.body(), 200, answer.statusCode());
    assertEquals("message/send", seen.get().getMethod());
    assertTrue(answer.body(), answer.body().contains("\"id\":\"" + seen.get().getTaskId() + "\""));
    assertTrue(answer.body(), answer.body().contains("\"contextId\":\"" + seen.get().getContextId() + "\""));
    // The task and context ids are assigned separately, not one value reused for both.
    assertNotEquals(seen.get().getTaskId(), seen.get().getContextId());
  }

  @Test
  public void cardFileIsReadFromTheApplicationResources() throws Throwable {
    // Sets up its own port because the card comes from a resource file instead of serve's inline
    // JSON.
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    System.setProperty("mulehost.http.listener.l5f", "127.0.0.1:" + port);
    host = Host.start(A2AConnector.class, Map.of("listenerConfig", "l5f", "agentPath", "/agent", "file", "cards/agent-card.json"));
    // A task listener with an empty object response is started, and only the card is checked.
    host.startSource("TaskListener", Map.of("response", "{}"), e -> { });
    HttpResponse<String> card = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port
        + "/agent/.well-known/agent-card.json")).build(), HttpResponse.BodyHandlers.ofString());
    assertEquals(200, card.statusCode());
    assertTrue(card.body(), card.body().contains("\"Card file agent\""));
  }

  @Test
  public void badJsonIsParseErrorAndTaskMethodsNeedAnAuthorizationListener() throws Throwable {
    serve("l5b", false, false);
    host.startSource("TaskListener", Map.of("response", "{}"), e -> { });
    // Malformed JSON gets HTTP 400 with JSON-RPC code -32700, and no string id, since no request
    // id could be read.
    HttpResponse<String> bad = post("{not json");
    assertEquals(400, bad.statusCode());
    assertTrue(bad.body(), bad.body().contains("-32700"));
    assertFalse(bad.body(), bad.body().contains("\"id\":\""));
    // With only the task listener started, tasks/get is refused with 403.
    HttpResponse<String> get = post(send("tasks/get", "{\"id\":\"t1\"}"));
    assertEquals(get.body(), 403, get.statusCode());
  }

  @Test
  public void streamingCardWithoutStreamListenerIsRefusedAtStart() {
    try {
      // serve assigns host before startSource throws, so errorLine in the catch and the close
      // after the test both have a host.
      serve("l5c", true, false).startSource("TaskListener", Map.of("response", "{}"), e -> { });
      fail("started");
    } catch (Throwable t) {
      assertTrue(String.valueOf(t), host.errorLine(t).contains("stream"));
    }
  }

  private static InputStream json(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void streamListenerSendsSseEventsAndTheStoredTaskHasHistory() throws Throwable {
    // Holds starts so that all three listeners are registered before any of them starts at
    // startHeldSources. Started one at a time, the task listener would meet the streaming card
    // without a stream listener, which a test above shows fails.
    serve("l6", true, false).holdSourceStarts();
    host.startSource("TaskListener", Map.of("response", "{}"), e -> { });
    host.startSource("TaskStreamListener", Map.of(), e -> {
      RequestAttributes a = (RequestAttributes) ((Result<?, ?>) e).getAttributes().get();
      String ids = "\"taskId\":\"" + a.getTaskId() + "\",\"contextId\":\"" + a.getContextId() + "\"";
      // The updates run on a separate thread after 300 ms, so the callback returns before any
      // update is sent. Failures are only printed, and they show up as missing events below.
      new Thread(() -> {
        try {
          Thread.sleep(300);
          host.run("updateTaskStatus", Map.of("statusContent", json("{\"kind\":\"status-update\"," + ids
              + ",\"status\":{\"state\":\"working\"},\"final\":false}")));
          host.run("updateTaskArtifact", Map.of("artifactContent", json("{\"kind\":\"artifact-update\"," + ids
              + ",\"artifact\":{\"artifactId\":\"a1\",\"parts\":[{\"kind\":\"text\",\"text\":\"42\"}]}}")));
          // final true marks the last event, and the reading loop stops on it.
          host.run("updateTaskStatus", Map.of("statusContent", json("{\"kind\":\"status-update\"," + ids
              + ",\"status\":{\"state\":\"completed\",\"message\":{\"kind\":\"message\",\"messageId\":\"m2\",\"role\":\"agent\","
              + "\"parts\":[{\"kind\":\"text\",\"text\":\"done\"}]}},\"final\":true}")));
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }).start();
    });
    host.startSource("AuthorizationListener", Map.of(), e -> { });
    host.startHeldSources();
    HttpResponse<java.util.stream.Stream<String>> sse = http.send(HttpRequest.newBuilder(URI.create(base))
        .timeout(java.time.Duration.ofSeconds(20)).header("Accept", "text/event-stream")
        .POST(HttpRequest.BodyPublishers.ofString(send("message/stream", MESSAGE))).build(), HttpResponse.BodyHandlers.ofLines());
    java.util.List<String> events = new java.util.ArrayList<>();
    java.util.Iterator<String> lines = sse.body().iterator();
    while (lines.hasNext()) {
      String line = lines.next();
      // Only data: lines count, so blank separators and other SSE fields are skipped. Reading
      // stops at the first event marked final, so the stream does not need to close.
      if (line.startsWith("data:")) {
        events.add(line);
        if (line.contains("\"final\":true")) {
          break;
        }
      }
    }
    // The first event must be submitted, ahead of the three updates the thread sent.
    assertEquals(events.toString(), 4, events.size());
    assertTrue(events.get(0).contains("submitted") && events.get(1).contains("working"));
    assertTrue(events.get(2).contains("artifact-update") && events.get(3).contains("completed"));
    // Takes taskId from the working event. A line without taskId would come back unchanged.
    String taskId = events.get(1).replaceAll(".*\"taskId\":\"([^\"]+)\".*", "$1");
    // historyLength 10 asks for the stored history, which must hold the agent's done message.
    HttpResponse<String> stored = post(send("tasks/get", "{\"id\":\"" + taskId + "\",\"historyLength\":10}"));
    assertEquals(stored.body(), 200, stored.statusCode());
    assertTrue(stored.body(), stored.body().contains("\"completed\"") && stored.body().contains("\"history\"")
        && stored.body().contains("\"done\""));
  }

  @Test
  public void pushListenerAcceptsConfigAndNotificationReachesWebhookWithToken() throws Throwable {
    // Starts are held again so that the push config, authorization and task listeners start
    // together.
    serve("l7", false, true).holdSourceStarts();
    java.util.concurrent.BlockingQueue<String> received = new java.util.concurrent.LinkedBlockingQueue<>();
    // Local webhook on an ephemeral loopback port. For each call it records the notification token
    // header and the body.
    com.sun.net.httpserver.HttpServer hook = com.sun.net.httpserver.HttpServer.create(
        new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
    hook.createContext("/hook", ex -> {
      received.add(ex.getRequestHeaders().getFirst("X-A2A-Notification-Token") + " "
          + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      // A length of -1 sends the status with no response body.
      ex.sendResponseHeaders(200, -1);
      ex.close();
    });
    hook.start();
    try {
      AtomicReference<RequestAttributes> seen = new AtomicReference<>();
      host.startSource("PushNotificationConfigListener", Map.of(), e -> { });
      host.startSource("AuthorizationListener", Map.of(), e -> { });
      host.startSource("TaskListener", Map.of("response", lazy(() -> task(seen.get(), "working"))),
                       e -> seen.set((RequestAttributes) ((Result<?, ?>) e).getAttributes().get()));
      host.startHeldSources();
      // message/send creates the task, and afterwards seen holds its ids. The lazy response
      // reports the task as working.
      assertEquals(200, post(send("message/send", MESSAGE)).statusCode());
      String taskId = seen.get().getTaskId();
      // Registers the webhook and the token for that task, with no config id given.
      HttpResponse<String> set = post(send("tasks/pushNotificationConfig/set", "{\"taskId\":\"" + taskId
          + "\",\"pushNotificationConfig\":{\"url\":\"http://127.0.0.1:" + hook.getAddress().getPort()
          + "/hook\",\"token\":\"tok-7\"}}"));
      assertEquals(set.body(), 200, set.statusCode());
      // The notification goes out through an operation and carries the task as completed.
      host.run("sendPushNotification", Map.of("notificationMessage", json(task(seen.get(), "completed"))));
      // Waits up to 10 seconds. A null result means nothing arrived, and the assertion reports it.
      String push = received.poll(10, java.util.concurrent.TimeUnit.SECONDS);
      // Expects the token header and the body, joined by one space as the webhook recorded them.
      assertTrue(String.valueOf(push), push != null && push.startsWith("tok-7 ") && push.contains(taskId));
    } finally {
      // Stopped in finally, so a failing assertion does not leave the webhook bound.
      hook.stop(0);
    }
  }
}
