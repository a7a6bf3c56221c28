/*
 * Runs each test against a fresh ServiceBusServer on a free port and a Host running the connector
 * against it, so no state carries over between tests. Helpers turn name/value pairs into operation
 * arguments and read a result three ways: as UTF-8 text, as an HTTP status, or as the error line
 * of a failure. The tests cover the connection test, create and update with conflicts, reading
 * feeds and entries, cascading deletes, and the Atom types the metadata reports.
 */
package com.garletia.connectors.azure.servicebus.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.azure.servicebus.management.internal.extension.AzureServiceBusManagementConnector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.connectors.restconnect.commons.api.operation.HttpResponseAttributes;
import org.mule.runtime.extension.api.runtime.operation.Result;
import servicebusserver.ServiceBusServer;

public class ServiceBusManagementJobsTest {

  /**
   * The server is built with this exact value and the default host sends it; the connection test
   * later shows that a different value draws a 401.
   */
  private static final String SAS = "SharedAccessSignature sr=test&sig=abc&se=1&skn=RootManageSharedAccessKey";

  private ServiceBusServer server;
  private Host host;

  @Before
  public void start() throws Exception {
    // Port 0 lets the server pick a free port, which host reads back through server.port().
    server = new ServiceBusServer(0, SAS);
    host = host(SAS);
  }

  @After
  public void stop() {
    // The host is closed before the server it talks to.
    host.close();
    server.close();
  }

  private Host host(String authorization) {
    return Host.start(AzureServiceBusManagementConnector.class,
                      Map.of("baseUri", "http://127.0.0.1:" + server.port(), "authorization", authorization));
  }

  private static String example(String name) throws Exception {
    return Files.readString(Path.of("examples", name));
  }

  /**
   * Arguments alternate between name and value; for example, call("getByEntity", "entity",
   * "orders") passes {entity=orders}, and an odd count throws an index error.
   */
  private Result<?, ?> call(String op, Object... kv) throws Throwable {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      args.put((String) kv[i], kv[i + 1]);
    }
    return (Result<?, ?>) host.run(op, args);
  }

  private String run(String op, Object... kv) throws Throwable {
    // Operation output arrives as a stream, so it is read fully and decoded as UTF-8 before any
    // assertion.
    return new String(((InputStream) call(op, kv).getOutput()).readAllBytes(), StandardCharsets.UTF_8);
  }

  private int status(String op, Object... kv) throws Throwable {
    return ((HttpResponseAttributes) call(op, kv).getAttributes().get()).getStatusCode();
  }

  private String error(String op, Object... kv) {
    // Expects the call to throw and renders the thrown error as a line such as
    // "SERVICEBUS-MANAGEMENT:NOT_FOUND ...".
    return host.errorLine(assertThrows(Throwable.class, () -> call(op, kv)));
  }

  private static int entries(String feed) {
    // Counts literal "<entry>" tags; the -1 limit keeps trailing empty pieces, so
    // "a<entry>b<entry>" splits into 3 pieces and gives 2.
    return feed.split("<entry>", -1).length - 1;
  }

  /**
   * Creates the topic, then the subscription, then the rule, because each one needs its parent; a
   * subscription under a missing topic fails with NOT_FOUND.
   */
  private void topicWithRule() throws Throwable {
    run("updateByEntity", "entity", "events", "content", example("topic.xml"));
    run("updateSubscriptionsByTopicSubscription", "topic", "events", "subscription", "audit", "content",
        example("subscription.xml"));
    run("updateSubscriptionsRulesByTopicSubscriptionRule", "topic", "events", "subscription", "audit", "rule", "high",
        "content", example("rule.xml"));
  }

  @Test
  public void connectionTestListsQueuesWithTheAuthorization() throws Exception {
    // Passes with the right value; a second host sending a wrong value must fail with a
    // CONNECTIVITY error that carries the 401.
    host.testConnection();
    Host wrong = host("SharedAccessSignature sig=wrong");
    try {
      String line = wrong.errorLine(assertThrows(Exception.class, wrong::testConnection));
      assertTrue(line, line.startsWith("SERVICEBUS-MANAGEMENT:CONNECTIVITY") && line.contains("401"));
    } finally {
      wrong.close();
    }
  }

  @Test
  public void createsAndUpdatesQueuesSubscriptionsAndRules() throws Throwable {
    // The first PUT creates the queue (201), a repeat without ifMatch conflicts (409), and ifMatch
    // "*" then overwrites it with MaxSizeInMegabytes raised from 1024 to 2048.
    assertEquals(201, status("updateByEntity", "entity", "orders", "content", example("queue.xml")));
    assertTrue(error("updateByEntity", "entity", "orders", "content", example("queue.xml")).contains("(409)"));
    String updated = run("updateByEntity", "entity", "orders", "ifMatch", "*", "content",
                         example("queue.xml").replace("1024", "2048"));
    assertTrue(updated, updated.contains("<title type=\"text\">orders</title>")
        && updated.contains("<MaxSizeInMegabytes>2048</MaxSizeInMegabytes>"));
    topicWithRule();
    assertTrue(run("getSubscriptionsRulesByTopicSubscriptionRule", "topic", "events", "subscription", "audit",
                   "rule", "high").contains("<SqlExpression>priority &gt; 2</SqlExpression>"));
    String line = error("updateSubscriptionsByTopicSubscription", "topic", "nope", "subscription", "audit",
                        "content", example("subscription.xml"));
    assertTrue(line, line.startsWith("SERVICEBUS-MANAGEMENT:NOT_FOUND"));
  }

  @Test
  public void ruleNamedWithADollarIsCreated() throws Throwable {
    topicWithRule();
    // Checks that a rule name starting with "$" reaches the server intact; together with "high"
    // the subscription then lists 2 rules.
    String rule = run("updateSubscriptionsRulesByTopicSubscriptionRule", "topic", "events", "subscription", "audit",
                      "rule", "$Default", "content", example("rule.xml"));
    assertTrue(rule, rule.contains("<title type=\"text\">$Default</title>"));
    assertEquals(2, entries(run("getSubscriptionsRulesByTopicSubscription", "topic", "events", "subscription", "audit")));
  }

  @Test
  public void readsFeedsAndEntries() throws Throwable {
    run("updateByEntity", "entity", "orders", "content", example("queue.xml"));
    run("updateByEntity", "entity", "payments", "content", example("queue.xml"));
    topicWithRule();
    // Both queues are listed, while the topic "events" appears only in the topic feed.
    assertEquals(2, entries(run("getResourcesQueues")));
    assertEquals(1, entries(run("getResourcesTopics")));
    assertTrue(run("getByEntity", "entity", "payments").contains("<QueueDescription"));
    assertEquals(1, entries(run("getSubscriptionsByTopic", "topic", "events")));
    assertTrue(run("getSubscriptionsByTopicSubscription", "topic", "events", "subscription", "audit")
                   .contains("<SubscriptionDescription"));
    assertEquals(1, entries(run("getSubscriptionsRulesByTopicSubscription", "topic", "events", "subscription", "audit")));
    String line = error("getByEntity", "entity", "missing");
    assertTrue(line, line.startsWith("SERVICEBUS-MANAGEMENT:NOT_FOUND"));
  }

  @Test
  public void deletesRuleSubscriptionAndEntity() throws Throwable {
    topicWithRule();
    assertEquals(200, status("deleteSubscriptionsRulesByTopicSubscriptionRule", "topic", "events", "subscription",
                             "audit", "rule", "high"));
    assertEquals(200, status("deleteSubscriptionsByTopicSubscription", "topic", "events", "subscription", "audit"));
    assertEquals(200, status("deleteByEntity", "entity", "events"));
    // Deletes run from rule to subscription to topic, each answering 200; afterwards the topic
    // feed is empty and repeating a delete gives NOT_FOUND.
    assertEquals(0, entries(run("getResourcesTopics")));
    assertTrue(error("deleteByEntity", "entity", "events").startsWith("SERVICEBUS-MANAGEMENT:NOT_FOUND"));
    assertTrue(error("deleteSubscriptionsByTopicSubscription", "topic", "events", "subscription", "audit")
                   .startsWith("SERVICEBUS-MANAGEMENT:NOT_FOUND"));
  }

  @Test
  public void dataSenseGivesTheAtomTypes() throws Throwable {
    String read = host.metadata("getByEntity", Map.of());
    // In the rendered types "?" marks an optional field and "*" a repeated one; content has no "?"
    // because the entry type makes it required.
    assertTrue(read, read.contains("output: Object{id?: String, title?: String") && read.contains("content: Object{"));
    String feed = host.metadata("getResourcesQueues", Map.of());
    assertTrue(feed, feed.contains("entry*?: Object{id?: String"));
    String update = host.metadata("updateByEntity", Map.of());
    assertTrue(update, update.contains("input content: Object{id?: String"));
  }
}
