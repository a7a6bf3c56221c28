/*
 * Exercises MQTT3Connector against a Broker shared by the whole class, with a plain Paho client,
 * pub, connected to it as publisher. Each test starts the connector through Host with parameters
 * from params. It then tests the connection, starts the "listener" source, or drives an
 * MQTT3Connection by hand, and checks what reaches a queue. Listener events go through text and
 * Paho deliveries through client, which reduce both to the same "topic qos retained payload"
 * string so they can be compared directly. Subscribing completes asynchronously, so tests wait in
 * subscribed before publishing. Retained messages are cleared in finally blocks by publishing an
 * empty retained payload, so later tests do not receive them.
 */
package com.garletia.connectors.mqtt3.internal;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.mqtt3.api.MQTT3MessageAttributes;
import com.garletia.connectors.mqtt3.api.QoS;
import com.garletia.connectors.mqtt3.api.Topic;
import com.garletia.connectors.mqtt3.internal.connection.DefaultMQTT3Connection;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3Connection;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3InvalidTopicException;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3MessageHandler;
import com.garletia.connectors.mqtt3.internal.source.MQTT3MessageListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

import mulehost.Host;

public class MQTT3ConnectorTest {

  /**
   * Created once in startBroker and used by every test that does not start a Broker of its own.
   */
  private static Broker broker;
  /**
   * Publisher for publish; it is connected to the class broker only, so tests with their own
   * Broker need a client of their own.
   */
  private static MqttClient pub;

  @BeforeClass
  public static void startBroker() throws Exception {
    // The broker must exist before pub is built, since client needs broker.port.
    broker = new Broker();
    pub = client(broker.port, "t-publisher", null, null);
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    // Disconnects the client before closing the broker it is connected to.
    pub.disconnect();
    broker.close();
  }

  private static String servers(String scheme, int... ports) {
    List<String> urls = new ArrayList<>();
    for (int port : ports) {
      urls.add("{\"url\":\"" + scheme + "://127.0.0.1:" + port + "\"}");
    }
    return urls.toString();
  }

  /** The listener's topics: filter, QoS, filter, QoS... */
  private static Map<String, Object> topics(String... filterQos) {
    List<String> topics = new ArrayList<>();
    // Reads the arguments in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
    // filterQos[i + 1]; topics("s/+", "AT_MOST_ONCE") yields topics =
    // [{"topicFilter":"s/+","qos":"AT_MOST_ONCE"}].
    for (int i = 0; i < filterQos.length; i += 2) {
      topics.add("{\"topicFilter\":\"" + filterQos[i] + "\",\"qos\":\"" + filterQos[i + 1] + "\"}");
    }
    return Map.of("topics", topics.toString());
  }

  private static Map<String, Object> params(String clientId, String... more) {
    // Copied into a HashMap because Map.of is immutable and the extra pairs below must be able to
    // replace these defaults.
    Map<String, Object> p = new HashMap<>(Map.of("failOverServers", servers("tcp", broker.port), "username", "mule",
        "password", "secret", "clientIDGenerator.clientId", clientId));
    // Extra key-value pairs overwrite or add entries, e.g. params("t-badpw", "password", "wrong")
    // keeps everything but replaces the password.
    for (int i = 0; i < more.length; i += 2) {
      p.put(more[i], more[i + 1]);
    }
    return p;
  }

  private static Host host(String clientId, String... more) {
    return Host.start(MQTT3Connector.class, params(clientId, more));
  }

  /** "topic qos retained payload" of a listener's event. */
  private static String text(Object event) {
    // Assumes a Result whose attributes are present, since Optional.get throws on an empty one,
    // and whose output is a byte array decoded as UTF-8.
    Result<?, ?> r = (Result<?, ?>) event;
    MQTT3MessageAttributes a = (MQTT3MessageAttributes) r.getAttributes().get();
    return a.getTopic() + " " + a.getQos() + " " + a.isRetained() + " " + new String((byte[]) r.getOutput(), UTF_8);
  }

  /** A plain Paho client, subscribed to the filter (if any) and queueing "topic qos retained payload". */
  private static MqttClient client(int port, String id, BlockingQueue<String> got, String filter) throws Exception {
    // MemoryPersistence keeps the client's in-flight message state in memory only; got must be
    // non-null whenever filter is.
    MqttClient c = new MqttClient("tcp://127.0.0.1:" + port, id, new MemoryPersistence());
    MqttConnectOptions o = new MqttConnectOptions();
    o.setUserName("mule");
    o.setPassword("secret".toCharArray());
    c.connect(o);
    if (filter != null) {
      // Subscribing at QoS 2 makes the delivered QoS equal the publish QoS, as MQTT grants the
      // lower of the two, which is why publishCompletesWithTheMessageId sees 0 and 2.
      c.subscribe(filter, 2, (t, m) -> got.add(t + " " + m.getQos() + " " + m.isRetained() + " " + new String(m.getPayload(), UTF_8)));
    }
    return c;
  }

  /** Waits until the broker acknowledged the connection's last subscribe: subscribing is asynchronous. */
  private static void subscribed(Object connection) throws Exception {
    // Reads a private field by reflection, so renaming mqttToken in DefaultMQTT3Connection breaks
    // every test that waits here; the wait is bounded at 10000 ms.
    Field token = DefaultMQTT3Connection.class.getDeclaredField("mqttToken");
    token.setAccessible(true);
    ((IMqttToken) token.get(connection)).waitForCompletion(10000);
  }

  private static void subscribed(Host.SourceRun run) throws Exception {
    // Reaches the listener's private connection field, then waits on that connection's token.
    Field connection = MQTT3MessageListener.class.getDeclaredField("connection");
    connection.setAccessible(true);
    subscribed(connection.get(run.source()));
  }

  private static void publish(String topic, String payload, int qos, boolean retained) throws Exception {
    pub.publish(topic, payload.getBytes(UTF_8), qos, retained);
  }

  /**
   * Closes the host on both paths. The AssertionError from fail is a Throwable and is caught too,
   * so the result is always the errorLine of whatever was thrown, and callers check its text.
   */
  private static String startError(Host host, Map<String, Object> args) {
    try (host) {
      // A no-op event consumer, since the source is expected to fail before any event arrives.
      host.startSource("listener", args, e -> { });
      fail("started");
      return null;
    } catch (Throwable t) {
      return Host.errorLine(t, "MQTT3");
    }
  }

  /**
   * A connection with the default credentials succeeds; overriding only the password must make the
   * listener's start fail with the UNAUTHORIZED error.
   */
  @Test(timeout = 30000)
  public void connectsWithTheRightUserOnly() throws Throwable {
    try (Host host = host("t-connect")) {
      assertTrue(host.testConnection() instanceof MQTT3Connection);
    }
    String error = startError(host("t-badpw", "password", "wrong"), topics("s/+", "AT_MOST_ONCE"));
    assertTrue(error, error.startsWith("MQTT3:UNAUTHORIZED"));
  }

  @Test(timeout = 30000)
  public void connectFailsEachTimeWhileTheBrokerIsDown() throws Throwable {
    // Uses a Broker of its own so that closing it leaves the class broker running for other tests.
    try (Broker b = new Broker(); Host host = host("t-down", "failOverServers", servers("tcp", b.port))) {
      MQTT3Connection c = (MQTT3Connection) host.testConnection();
      // Closed only after testConnection has returned a connection, so each connect below meets a
      // broker that is down.
      b.close();
      for (int attempt = 1; attempt <= 2; attempt++) {
        try {
          c.connect();
          fail("connected on attempt " + attempt);
        } catch (ConnectionException e) {
          // expected on every attempt, not only the first
        }
      }
    }
  }

  @Test
  public void wrongSettingsAreRefusedAtStart() {
    Map<Host, String> cases = Map.of(host("t-none", "failOverServers", "[]"), "No failOver servers",
        host("t-lwt", "topic", "status/x"), "message content was not found",
        host("t-ssl", "failOverServers", servers("ssl", broker.tlsPort)), "no tls context was provided for ssl://");
    // fail throws AssertionError, which the catch of Exception does not take, so a host that
    // connects fails the test.
    cases.forEach((host, message) -> {
      try (host) {
        host.testConnection();
        fail("started without " + message);
      } catch (Exception e) {
        assertTrue(Host.errorLine(e, "MQTT3"), Host.errorLine(e, "MQTT3").contains(message));
      }
    });
  }

  @Test(timeout = 30000)
  public void failOverLandsOnTheSecondServer() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    // The first URL points at Broker.freePort(), the second at the class broker, so an event
    // arriving shows the listener went on to the second server.
    try (Host host = host("t-failover", "failOverServers", servers("tcp", Broker.freePort(), broker.port));
         Host.SourceRun run = host.startSource("listener", topics("fo/+", "AT_LEAST_ONCE"), e -> got.add(text(e)))) {
      subscribed(run);
      publish("fo/a", "up", 1, false);
      // QoS 1 because both the publish and the subscription are at least once.
      assertEquals("fo/a 1 false up", got.poll(5, SECONDS));
    }
  }

  @Test(timeout = 30000)
  public void listenerGetsMatchingMessagesWithAttributes() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    // Published retained before the listener exists, so the broker sends it when the listener
    // subscribes, with its retained flag set.
    publish("sensors/r", "kept", 1, true);
    try (Host host = host("t-listen");
         Host.SourceRun run = host.startSource("listener", topics("sensors/+", "AT_LEAST_ONCE", "alerts/#", "AT_MOST_ONCE"),
             e -> got.add(text(e)))) {
      // Getting the retained message also shows the subscription is in place, so no subscribed
      // wait is needed before the publishes below.
      assertEquals("sensors/r 1 true kept", got.poll(5, SECONDS));
      publish("other/x", "no", 1, false);
      publish("sensors/a", "21.5", 1, false);
      // Published at QoS 2 but delivered at 1, the QoS of the sensors/+ subscription; alerts/x/y
      // likewise drops from 1 to 0 under alerts/#.
      publish("sensors/b", "40%", 2, false);
      publish("alerts/x/y", "hot", 1, false);
      List<String> events = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        events.add(got.poll(5, SECONDS));
      }
      // Sorted because deliveries under two filters have no fixed order.
      Collections.sort(events);
      assertEquals(List.of("alerts/x/y 0 false hot", "sensors/a 1 false 21.5", "sensors/b 1 false 40%"), events);
      // other/x matched neither filter, so nothing more may come.
      assertNull(got.poll(300, MILLISECONDS));
    } finally {
      // An empty retained payload removes the retained message, so other tests do not receive it.
      publish("sensors/r", "", 1, true);
    }
    // # is only allowed as the last level of a filter, so this filter is refused at start and the
    // error names it.
    String error = startError(host("t-filter"), topics("a/#/b", "AT_MOST_ONCE"));
    assertTrue(error, error.contains("a/#/b"));
  }

  @Test(timeout = 30000)
  public void listenersOnOneConnectionGetEachMatchUntilStopped() throws Throwable {
    BlockingQueue<String> one = new LinkedBlockingQueue<>();
    BlockingQueue<String> two = new LinkedBlockingQueue<>();
    // Each handler records only topics, which is enough to tell which filter routed a message
    // where.
    MQTT3MessageHandler h1 = m -> one.add(m.getTopic());
    MQTT3MessageHandler h2 = m -> two.add(m.getTopic());
    List<Topic> t1 = List.of(new Topic("room/+", QoS.AT_LEAST_ONCE));
    List<Topic> t2 = List.of(new Topic("room/#", QoS.AT_LEAST_ONCE));
    try (Host host = host("t-routing")) {
      MQTT3Connection c = (MQTT3Connection) host.testConnection();
      // Handlers are registered before connect and the subscribes come after it, the order the
      // listener source follows.
      c.registerMessageHandler(t1, h1);
      c.registerMessageHandler(t2, h2);
      c.connect();
      c.subscribeToTopics(t1);
      c.subscribeToTopics(t2);
      // Waits on the token of the last subscribe, t2, only.
      subscribed(c);
      // room/a matches both room/+ and room/#, so each handler gets it; room/a/b matches room/#
      // only.
      publish("room/a", "x", 1, false);
      publish("room/a/b", "x", 1, false);
      assertEquals("room/a", one.poll(5, SECONDS));
      assertEquals("room/a", two.poll(5, SECONDS));
      assertEquals("room/a/b", two.poll(5, SECONDS));
      // After this only h2 remains for room/c, and one must stay empty.
      c.unsubscribeListenerFromTopics(t1, h1); // as the first listener's onStop
      publish("room/c", "x", 1, false);
      assertEquals("room/c", two.poll(5, SECONDS));
      assertNull(one.poll(300, MILLISECONDS));
    }
  }

  @Test(timeout = 30000)
  public void publishCompletesWithTheMessageId() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    MqttClient sub = client(broker.port, "t-pub-sub", got, "pub/#");
    MqttClient late = null;
    try (Host host = host("t-publish")) {
      MQTT3Connection c = (MQTT3Connection) host.testConnection();
      // The result is ignored at QoS 0; get only has to complete within 5 s.
      c.publish("pub/zero", "zero".getBytes(UTF_8), 0, false).get(5, SECONDS);
      // A QoS 2 publish must complete with a positive message id.
      assertTrue(c.publish("pub/two", "two".getBytes(UTF_8), 2, true).get(5, SECONDS) > 0);
      assertEquals("pub/zero 0 false zero", got.poll(5, SECONDS));
      // Live delivery to an existing subscriber carries retained false even though the message was
      // published retained.
      assertEquals("pub/two 2 false two", got.poll(5, SECONDS));
      // A client subscribing after the publish gets the stored copy, this time with retained true.
      late = client(broker.port, "t-pub-late", got, "pub/#");
      assertEquals("pub/two 2 true two", got.poll(5, SECONDS));
      try {
        // Wildcards are not allowed in a publish topic; the exception is thrown by publish itself,
        // not through the returned future.
        c.publish("a/#/b", "x".getBytes(UTF_8), 1, false);
        fail("published");
      } catch (MQTT3InvalidTopicException e) {
        assertTrue(Host.errorLine(e, "MQTT3"), Host.errorLine(e, "MQTT3").startsWith("MQTT3:INVALID_TOPIC"));
      }
    } finally {
      // Clears the retained message and closes both Paho clients, including the late one only if
      // it got created.
      publish("pub/two", "", 1, true);
      sub.disconnect();
      if (late != null) {
        late.disconnect();
      }
    }
  }

  @Test(timeout = 30000)
  public void tlsConnectsAndListens() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    try (Host host = host("t-tls", "failOverServers", servers("ssl", broker.tlsPort), "tlsContextFactory.trustStorePath",
        broker.trustStore.toString(), "tlsContextFactory.trustStorePassword", "changeit");
         Host.SourceRun run = host.startSource("listener", topics("tls/+", "AT_LEAST_ONCE"), e -> got.add(text(e)))) {
      subscribed(run);
      publish("tls/a", "secret", 1, false);
      assertEquals("tls/a 1 false secret", got.poll(5, SECONDS));
    }
  }

  @Test(timeout = 30000)
  public void willIsDeliveredWhenTheClientDrops() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    MqttClient sub = client(broker.port, "t-will-sub", got, "status/#");
    // "topic" and "body" set the will, which the broker publishes when this client's connection
    // ends without a DISCONNECT.
    try (Host host = host("t-will", "topic", "status/t-will", "body", "offline");
         Host.SourceRun run = host.startSource("listener", topics("w/+", "AT_MOST_ONCE"), e -> { })) {
      // A client taking the same id makes the broker drop the listener's connection, with no DISCONNECT from it.
      client(broker.port, "t-will", null, null).disconnect();
      // Arrives at QoS 0 and not retained, as received by the subscriber to status/#.
      assertEquals("status/t-will 0 false offline", got.poll(5, SECONDS));
      // The test timeout bounds this wait if the failure is never reported.
      while (run.failure() == null) { // closing a client that has not yet seen its connection lost takes 20 s or more
        Thread.sleep(50);
      }
    } finally {
      sub.disconnect();
    }
  }

  /**
   * A dynamic proxy standing in for SourceCallback: onConnectionException increments lost, and any
   * other call returns null.
   */
  @SuppressWarnings("unchecked")
  private static SourceCallback<byte[], MQTT3MessageAttributes> counting(AtomicInteger lost) {
    return (SourceCallback<byte[], MQTT3MessageAttributes>) Proxy.newProxyInstance(SourceCallback.class.getClassLoader(),
        new Class<?>[] {SourceCallback.class}, (p, m, a) -> m.getName().equals("onConnectionException") ? lost.incrementAndGet() : null);
  }

  @Test(timeout = 60000)
  public void brokerLossIsReportedOnceAndTheListenerStartsAgain() throws Throwable {
    // A fresh directory for the file persistence that the "t-loss" host enables; it is not removed
    // here.
    String store = Files.createTempDirectory("mqtt3-store").toString();
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    // Two hosts on a Broker of their own. shared carries the two counting callbacks on one
    // connection, and host runs the listener with file persistence.
    try (Broker b = new Broker();
         Host shared = host("t-loss-shared", "failOverServers", servers("tcp", b.port));
         Host host = host("t-loss", "failOverServers", servers("tcp", b.port), "enableFilePersistence", "true",
             "dataStorePath", store)) {
      MQTT3Connection c = (MQTT3Connection) shared.testConnection();
      AtomicInteger lost1 = new AtomicInteger();
      AtomicInteger lost2 = new AtomicInteger();
      c.addSourceCallbackToConnectionLostHandler(counting(lost1));
      c.addSourceCallbackToConnectionLostHandler(counting(lost2));
      c.connect();
      Host.SourceRun run = host.startSource("listener", topics("loss/+", "AT_LEAST_ONCE"), e -> got.add(text(e)));
      b.close();
      // Waits until the second callback has been called and the listener has reported its failure.
      while (lost2.get() == 0 || run.failure() == null) {
        Thread.sleep(50);
      }
      // Leaves time for any duplicate report before asserting that each callback counted exactly
      // once.
      Thread.sleep(500);
      assertEquals(List.of(1, 1), List.of(lost1.get(), lost2.get()));
      // As the runtime does on a connection error: stop the source, and start it again once the broker is back.
      run.stop();
      // Restarted so the clients below can reach it again at b.port.
      b.start();
      try (Host.SourceRun again = host.startSource("listener", topics("loss/+", "AT_LEAST_ONCE"), e -> got.add(text(e)))) {
        subscribed(again);
        // A new publisher, because pub is connected to the class broker, not to b.
        MqttClient p = client(b.port, "t-loss-pub", null, null);
        p.publish("loss/a", "back".getBytes(UTF_8), 1, false);
        p.disconnect();
        assertEquals("loss/a 1 false back", got.poll(5, SECONDS));
      }
    }
  }
}
