/*
 * Runs the connector in a Host against a real mosquitto broker that is started once for the class,
 * and checks the effects with plain Paho clients. The tests cover connection and error mapping,
 * publishing with QoS and retained flags, topic validation, the listener's filtering and
 * attributes, the last will, and publish metadata. Each test uses its own client id and closes its
 * Host and Paho clients. The retained message a test stores is cleared, so later tests on the
 * shared broker do not receive it.
 */
package com.garletia.connectors.mqtt.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.mqtt.api.MQTTAttributes;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;

public class MQTTConnectorTest {

  /**
   * Shared by every test; it is started before the first test and stopped after the last.
   */
  private static Mosquitto broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    broker = new Mosquitto();
  }

  @AfterClass
  public static void stopBroker() {
    broker.close();
  }

  /**
   * Builds the connection parameters for the broker's user. The extra strings are key/value pairs
   * applied after the defaults, so ("port", "1") replaces the real port; an odd count throws on
   * the last key.
   */
  private static Map<String, Object> params(String clientId, String... more) {
    Map<String, Object> p = new HashMap<>(Map.of("host", "127.0.0.1", "port", String.valueOf(broker.port),
        "clientId", clientId, "username", "mule", "password", "secret", "persistence", "MEMORY"));
    for (int i = 0; i < more.length; i += 2) {
      p.put(more[i], more[i + 1]);
    }
    return p;
  }

  private static Host host(String clientId, String... more) {
    return Host.start(MQTTConnector.class, params(clientId, more));
  }

  /** A plain Paho client subscribed to the filter, queueing "topic qos retained payload". */
  private static MqttClient subscriber(String filter, BlockingQueue<String> got) throws Exception {
    // Subscribing at QoS 2 lets each message arrive at the QoS it was published with, since the
    // broker delivers at the lower of the two.
    MqttClient c = new MqttClient("tcp://127.0.0.1:" + broker.port, MqttClient.generateClientId(), new MemoryPersistence());
    MqttConnectOptions o = new MqttConnectOptions();
    o.setUserName("mule");
    o.setPassword("secret".toCharArray());
    c.connect(o);
    c.subscribe(filter, 2, (t, m) -> got.add(t + " " + m.getQos() + " " + m.isRetained() + " " + new String(m.getPayload(), StandardCharsets.UTF_8)));
    return c;
  }

  @Test
  public void connectsAndValidates() throws Exception {
    try (Host host = host("t-connect")) {
      assertTrue(((MQTTSession) host.testConnection()).getClient().isConnected());
    }
  }

  @Test(timeout = 20000)
  public void wrongPasswordOrNoBrokerIsConnectivityError() throws Exception {
    // Nothing listens on port 1, so both a refused login and a refused socket must map to the
    // connectivity error type.
    for (Host host : new Host[] {host("t-badpw", "password", "wrong"), host("t-noport", "port", "1")}) {
      // Closes each Host even when testConnection throws.
      try (host) {
        host.testConnection();
        fail("connected");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("MQTT:CONNECTIVITY"));
      }
    }
  }

  @Test
  public void publishesWithQosAndRetainedFlag() throws Throwable {
    BlockingQueue<String> live = new LinkedBlockingQueue<>();
    BlockingQueue<String> later = new LinkedBlockingQueue<>();
    MqttClient sub = subscriber("demo/#", live);
    try (Host host = host("t-pub")) {
      host.run("publish", Map.of("topic", "demo/one", "payload", "first", "qos", "AT_MOST_ONCE", "retained", "false"));
      host.run("publish", Map.of("topic", "demo/two", "payload", "second", "qos", "EXACTLY_ONCE", "retained", "true"));
      // The live subscriber sees the retained message with the flag false, because the broker sets
      // the retained flag only on messages it sends from its store to a new subscription.
      assertEquals("demo/one 0 false first", live.poll(5, TimeUnit.SECONDS));
      assertEquals("demo/two 2 false second", live.poll(5, TimeUnit.SECONDS));
      MqttClient sub2 = subscriber("demo/#", later);
      // A fresh subscription receives only demo/two from the store, now flagged retained; demo/one
      // was not retained, so the next poll must stay empty.
      assertEquals("demo/two 2 true second", later.poll(5, TimeUnit.SECONDS));
      assertNull(later.poll(300, TimeUnit.MILLISECONDS));
      // An empty retained payload deletes the stored message, so other tests that subscribe to
      // demo/# on the shared broker do not get it.
      sub2.publish("demo/two", new byte[0], 0, true);
      sub2.disconnect();
    } finally {
      sub.disconnect();
    }
  }

  @Test
  public void wildcardInPublishTopicIsInvalidTopic() throws Throwable {
    try (Host host = host("t-invalid")) {
      // A multi-level wildcard is valid only as the last level, so "a/#/b" must be refused as
      // INVALID_TOPIC.
      host.run("publish", Map.of("topic", "a/#/b", "payload", "x", "retained", "false"));
      fail("published");
    } catch (Throwable t) {
      assertTrue(Host.errorLine(t, "MQTT"), Host.errorLine(t, "MQTT").startsWith("MQTT:INVALID_TOPIC"));
    }
  }

  @Test
  public void listenerGetsMatchingMessagesWithAttributes() throws Throwable {
    List<Object> events = new CopyOnWriteArrayList<>();
    // Subscribed to an unused topic and used here only as a publisher.
    MqttClient pub = subscriber("none", new LinkedBlockingQueue<>());
    try (Host host = host("t-listen");
         Host.SourceRun run = host.startSource("listener",
             Map.of("topics", "[{\"topicFilter\":\"sensors/+\",\"qos\":\"EXACTLY_ONCE\"}]"), events::add)) {
      // Reads the listener's private subscription token so the wait below can finish before
      // anything is published; a message sent before the broker records the subscription is
      // dropped.
      Field subscription = MQTTListener.class.getDeclaredField("subscription");
      subscription.setAccessible(true);
      ((IMqttToken) subscription.get(run.source())).waitForCompletion(10000); // subscribing is asynchronous
      // Does not match sensors/+ and must never reach the flow.
      pub.publish("other/x", "no".getBytes(), 1, false);
      pub.publish("sensors/a", "21.5".getBytes(), 1, false);
      pub.publish("sensors/b", "40%".getBytes(), 2, false);
      // Waits for two events; the pause then gives a stray third message time to arrive before the
      // count is checked.
      assertTrue(run.await(2, 10000));
      Thread.sleep(200);
      assertEquals(2, events.size());
      Result<?, ?> a = (Result<?, ?>) events.get(0);
      MQTTAttributes at = (MQTTAttributes) a.getAttributes().get();
      assertEquals("21.5", new String((byte[]) a.getOutput()));
      // The filter was subscribed at EXACTLY_ONCE, so sensors/a keeps its published QoS of 1; it
      // is neither retained nor a redelivery.
      assertEquals("sensors/a 1 false false", at.getTopic() + " " + at.getQos() + " " + at.isRetained() + " " + at.isDuplicate());
      MQTTAttributes bt = (MQTTAttributes) ((Result<?, ?>) events.get(1)).getAttributes().get();
      assertEquals("sensors/b 2", bt.getTopic() + " " + bt.getQos());
    } finally {
      pub.disconnect();
    }
  }

  @Test
  public void droppedClientHasItsWillDelivered() throws Exception {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    MqttClient sub = subscriber("status/#", got);
    try (Host host = host("t-will", "lastWillAndTestament.topic", "status/t-will", "lastWillAndTestament.body", "gone")) {
      ((MQTTSession) host.testConnection()).getClient().disconnectForcibly(0, 100, false);
      assertEquals("status/t-will 1 false gone", got.poll(10, TimeUnit.SECONDS));
    } finally {
      sub.disconnect();
    }
  }

  @Test
  public void publishPayloadIsAnyTypeOfAnyFormat() throws Throwable {
    try (Host host = host("t-meta")) {
      // The metadata text must show the publish payload as Any with any media type.
      assertTrue(host.metadata("publish", Map.of()).contains("input payload: Any (format */*)"));
    }
  }

  /** Stopping the listener ends its session cleanly: the broker does not publish its will. */
  @Test
  public void stoppedListenerDisconnectsCleanly() throws Throwable {
    BlockingQueue<String> got = new LinkedBlockingQueue<>();
    MqttClient sub = subscriber("status/#", got);
    try (Host host = host("t-stop", "lastWillAndTestament.topic", "status/t-stop", "lastWillAndTestament.body", "gone")) {
      // A will is configured, so only an orderly stop keeps it from being published; the consumer
      // ignores events because none are expected.
      host.startSource("listener", Map.of("topics", "[{\"topicFilter\":\"s/+\",\"qos\":\"AT_MOST_ONCE\"}]"), e -> { }).stop();
      // A second of silence on status/# shows the will was not published.
      assertNull(got.poll(1, TimeUnit.SECONDS));
    } finally {
      sub.disconnect();
    }
  }
}
