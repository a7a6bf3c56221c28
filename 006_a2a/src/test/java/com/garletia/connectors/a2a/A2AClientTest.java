/*
 * Drives the connector's client operations end to end against a stub A2A server, through a test
 * host that runs operations by name with argument maps. One server and one host are shared by
 * every test, started once before the class and closed after it. Each test therefore creates its
 * own tasks, and each message gets a fresh id. Helpers wrap JSON text as input streams, read
 * operation output as text, and pull string fields out with regular expressions.
 */
package com.garletia.connectors.a2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.a2a.api.model.transport.StreamingResponseAttributes;
import com.garletia.connectors.a2a.internal.extension.A2AConnector;

import a2aserver.A2AServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mulehost.Host;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.route.Chain;

/** Client jobs against the A2A SDK's own server (stubs/a2a-server) on loopback. */
public class A2AClientTest {

  private static A2AServer server;
  private static Host host;

  @BeforeClass
  public static void start() throws Exception {
    // the pause before completed leaves time to resubscribe to a running task on a slow machine
    server = A2AServer.start(0, 3000);
    // The host's client config points at the server's URL, so every operation below talks to that
    // one server.
    host = Host.start(A2AConnector.class, Map.of("serverUrl", server.url()));
  }

  @AfterClass
  public static void stop() {
    // Closes the host before the server it points at.
    host.close();
    server.close();
  }

  /**
   * Operations take their JSON payloads as input streams, so the text is wrapped as UTF-8 bytes.
   */
  private static ByteArrayInputStream json(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Builds message params with a random messageId on each call, so repeated sends are distinct
   * messages. The blocking flag goes into configuration.blocking. The text is inserted raw and
   * must not contain quotes or backslashes.
   */
  private static String message(String text, boolean blocking) {
    return "{\"message\":{\"kind\":\"message\",\"messageId\":\"" + java.util.UUID.randomUUID() + "\",\"role\":\"user\","
        + "\"parts\":[{\"kind\":\"text\",\"text\":\"" + text + "\"}]},\"configuration\":{\"blocking\":" + blocking + "}}";
  }

  private static String output(Object result) {
    // Any return value that is not a Result throws ClassCastException, and a null output prints as
    // "null".
    return String.valueOf(((Result<?, ?>) result).getOutput());
  }

  private static String field(String json, String name) {
    // Finds the first "name":"value" pair in document order and asserts that one exists. Only
    // quoted string values match, so a numeric or nested value fails the assertion.
    Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
    assertTrue(name + " in " + json, m.find());
    return m.group(1);
  }

  private static String error(String operation, Map<String, ?> args) {
    try {
      // Returns the host's one-line error text when the operation throws. A normal return fails
      // the test, because fail throws before the null return is reached.
      host.run(operation, args);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    fail(operation + " did not fail");
    return null;
  }

  @Test
  public void connectFetchesPlainAndExtendedCard() throws Throwable {
    String plain = output(host.run("getCard", Map.of()));
    String extended = output(host.run("getCard", Map.of("useExtendedCard", true)));
    assertEquals("Echo agent", field(plain, "name"));
    // The extended card must add the admin entry that the plain card lacks.
    assertTrue(!plain.contains("\"admin\"") && extended.contains("\"admin\""));
  }

  @Test
  public void urlWithoutAgentIsCardDiscoveryConnectivityError() {
    // A separate host aimed at a path with no agent behind it. It is closed in finally, so a
    // failed assertion does not leave it running.
    Host other = Host.start(A2AConnector.class, Map.of("serverUrl", server.url() + "no-agent"));
    try {
      String line;
      try {
        other.run("getCard", Map.of());
        // If getCard succeeds, this text makes the assertion below fail with a readable message.
        line = "no error";
      } catch (Throwable t) {
        line = other.errorLine(t);
      }
      assertTrue(line, line.startsWith("A2A:CONNECTIVITY: Failed to discover agent card"));
    } finally {
      other.close();
    }
  }

  @Test
  public void twoMessagesGiveTwoTasksAndFinishedTaskIsNotCancelable() throws Throwable {
    // Both messages are sent with blocking true, and getTask below expects each task to be
    // completed already.
    String first = field(output(host.run("sendMessage", Map.of("message", json(message("one", true))))), "id");
    String second = field(output(host.run("sendMessage", Map.of("message", json(message("two", true))))), "id");
    assertNotEquals(first, second);
    for (String id : List.of(first, second)) {
      String task = output(host.run("getTask", Map.of("taskQuery", json("{\"id\":\"" + id + "\"}"))));
      assertEquals(id, field(task, "id"));
      assertEquals("completed", field(task, "state"));
    }
    // Cancelling a task that has already completed must fail with TASK_NOT_CANCELABLE.
    String line = error("cancelTask", Map.of("taskId", json("{\"id\":\"" + first + "\"}")));
    assertTrue(line, line.startsWith("A2A:TASK_NOT_CANCELABLE"));
  }

  @Test
  public void pushConfigsSetGetListDeleteAndUnknownTask() throws Throwable {
    String task = field(output(host.run("sendMessage", Map.of("message", json(message("push", true))))), "id");
    String config = "{\"taskId\":\"" + task + "\",\"pushNotificationConfig\":{\"id\":\"cfg-1\",\"url\":\"http://127.0.0.1:9/hook\",\"token\":\"tok\"}}";
    assertEquals("cfg-1", field(output(host.run("setPushNotificationConfig", Map.of("taskPushNotificationConfig", json(config)))), "id"));
    String ids = "{\"id\":\"" + task + "\",\"pushNotificationConfigId\":\"cfg-1\"}";
    assertEquals("tok", field(output(host.run("getPushNotificationConfig", Map.of("getPushConfigParams", json(ids)))), "token"));
    assertTrue(output(host.run("listPushNotificationConfigs", Map.of("getPushConfigParams", json(ids)))).contains("cfg-1"));
    host.run("deletePushNotificationConfig", Map.of("getPushConfigParams", json(ids)));
    // After the delete, the list for the task is the empty JSON array.
    assertEquals("[]", output(host.run("listPushNotificationConfigs", Map.of("getPushConfigParams", json(ids)))));
    // A task id the server never issued gives TASK_NOT_FOUND rather than an empty list.
    String line = error("listPushNotificationConfigs", Map.of("getPushConfigParams", json("{\"id\":\"no-such-task\"}")));
    assertTrue(line, line.startsWith("A2A:TASK_NOT_FOUND"));
  }

  @Test
  public void streamRunsRoutesPerEventAndReturnsAllEventsInOrder() throws Throwable {
    List<String> routed = new ArrayList<>();
    // The route used for both event kinds records each event's kind and passes the input on
    // through ok. The list is synchronized so that concurrent route calls cannot corrupt it.
    Chain record = (input, ok, err) -> {
      synchronized (routed) {
        routed.add(field(String.valueOf(input.getOutput()), "kind"));
      }
      ok.accept(input);
    };
    Result<?, ?> result = (Result<?, ?>) host.run("sendStreamMessage", Map.of("streamMessage", json(message("stream", true)),
        "onTaskStatusUpdate", record, "onTaskArtifactUpdate", record));
    String events = String.valueOf(result.getOutput());
    List<String> kinds = new ArrayList<>();
    // Each match is either a state value or the literal artifact-update, whichever group matched,
    // so kinds comes out in stream order, e.g. submitted, working, artifact-update, completed.
    Matcher m = Pattern.compile("\"state\":\"([a-z-]+)\"|\"kind\":\"(artifact-update)\"").matcher(events);
    while (m.find()) {
      kinds.add(m.group(1) != null ? m.group(1) : m.group(2));
    }
    assertEquals(List.of("submitted", "working", "artifact-update", "completed"), kinds);
    // Every one of the four events also went through a route.
    assertEquals(4, routed.size());
    assertTrue(((StreamingResponseAttributes) result.getAttributes().get()).getFinalEventFound());
  }

  @Test
  public void resubscribeToRunningTaskGetsItsRemainingEvents() throws Throwable {
    // Sent with blocking false, so the task is still running and the resubscription can receive
    // its later events up to completed.
    String task = field(output(host.run("sendMessage", Map.of("message", json(message("slow", false))))), "id");
    Result<?, ?> result = (Result<?, ?>) host.run("taskResubscribe", Map.of("taskIdParams", json("{\"id\":\"" + task + "\"}")));
    assertTrue(String.valueOf(result.getOutput()).contains("\"completed\""));
    assertTrue(((StreamingResponseAttributes) result.getAttributes().get()).getFinalEventFound());
  }

  @Test
  public void dataSenseTypesAreTheSchemas() throws Throwable {
    String send = host.metadata("sendMessage", Map.of());
    String card = host.metadata("getCard", Map.of());
    assertTrue(send, send.contains("messageId") && send.contains("contextId"));
    assertTrue(card, card.contains("skills") && card.contains("capabilities"));
    String stream = host.metadata("sendStreamMessage", Map.of());
    // DataSense must describe each route's payload with a kind fixed to that route's event type.
    assertTrue(stream, stream.contains("route onTaskStatusUpdate payload: Object{kind: String[status-update]")
        && stream.contains("route onTaskArtifactUpdate payload: Object{kind: String[artifact-update]"));
  }
}
