/*
 * Runs the IBM MQ listener source end to end. It uses one embedded Artemis broker, started before
 * the first test and closed after the last. Each test starts a Host with the broker-backed
 * extension and starts the listener with string parameters. It then sends messages over a plain
 * JMS connection to the same broker and checks the events, replies, failures or connection counts.
 * The first test instead uses the real connector against a free port with nothing listening.
 */
package com.garletia.connectors.ibmmq.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.ibmmq.internal.connection.IBMMQSessionManager;
import com.garletia.connectors.ibmmq.internal.listener.MQMessageListener;
import com.garletia.connectors.ibmmq.internal.util.ResetConnection;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.jms.commons.api.connection.JmsReconnectionManagerProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.runtime.connectivity.ReconnectionCallback;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;

/** The listener's jobs, run by the host stand-in against an embedded JMS broker. */
public class IBMMQListenerTest {

  /**
   * One broker serves every test, so messages left on a destination stay there while it runs.
   */
  private static EmbeddedBroker broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    broker = new EmbeddedBroker();
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    broker.close();
  }

  /**
   * Parameters are given as key-value pairs; the provider alias broker makes the connection go to
   * the embedded broker.
   */
  static Host brokerHost(String... params) {
    return Host.start(EmbeddedBroker.BrokerExtension.class, map(params)).withProvider("broker");
  }

  /**
   * Pairs alternate arguments into keys and values: map("a", "1", "b", "2") gives {a=1, b=2}, and
   * no arguments give an empty map.
   */
  static Map<String, Object> map(String... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put(kv[i], kv[i + 1]);
    }
    return m;
  }

  /** Sends text messages to a queue or topic, each with the given region property (null: none). */
  static void send(String destination, boolean topic, Message replyTo, String... regions) throws Exception {
    try (Connection c = broker.factory().createConnection()) {
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageProducer p = s.createProducer(topic ? s.createTopic(destination) : s.createQueue(destination));
      int i = 0;
      for (String region : regions) {
        // Bodies are numbered from 1 in send order. Regions EU, US, EU give "order 1 EU", "order 2
        // US" and "order 3 EU", and a null region appears as "null" in the body.
        TextMessage m = s.createTextMessage("order " + (++i) + " " + region);
        if (region != null) {
          m.setStringProperty("region", region);
        }
        if (replyTo != null) {
          // replyTo only switches this on: every message gets the queue named replies, whatever
          // message was passed.
          m.setJMSReplyTo(s.createQueue("replies"));
        }
        p.send(m);
      }
    }
  }

  private static Map<?, ?> properties(Object event) {
    // Expects a Result whose attributes are a map with a properties entry.
    return (Map<?, ?>) ((Map<?, ?>) ((Result<?, ?>) event).getAttributes().get()).get("properties");
  }

  @Test(timeout = 30000)
  public void connectWithoutQueueManagerIsConnectivityError() throws Throwable {
    // Closing the socket frees the port, so a connect to it finds nothing listening.
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // The real connector goes through the IBM MQ client factory, so starting the source must fail
    // while connecting.
    try (Host host = Host.start(IBMMQConnector.class, map("host", "127.0.0.1", "port", String.valueOf(port),
        "queueManager", "QM1", "channel", "DEV.APP.SVRCONN"))) {
      host.startSource("listener", map("destination", "orders"), e -> { });
      fail("started without a queue manager");
    } catch (ConnectionException e) {
      // The prefix matches the message built in MQConnectionProvider.connect, including the queue
      // manager name and host(port).
      assertTrue(e.getMessage(), e.getMessage().startsWith("Could not connect to queue manager 'QM1' at 127.0.0.1(" + port + ")"));
    }
  }

  @Test(timeout = 30000)
  public void consumesSelectedMessagesFromQueueAndTopic() throws Throwable {
    List<Object> events = new CopyOnWriteArrayList<>();
    try (Host host = brokerHost()) {
      // Two consumers share one JMS selector, so only messages whose region property is EU are
      // delivered.
      Host.SourceRun run = host.startSource("listener", map("destination", "orders", "numberOfConsumers", "2",
          "selector", "region = 'EU'"), events::add);
      // Two consumers are expected to hold two counted connections.
      assertEquals(2, ((IBMMQSessionManager) host.services().service(IBMMQSessionManager.class)).getNumActiveConnections());
      send("orders", false, null, "EU", "US", "EU");
      // Waits up to 10 s for two events.
      assertTrue(run.await(2, 10000));
      // The pause gives a third, unwanted delivery time to arrive before the count is checked.
      Thread.sleep(500);
      assertEquals(2, events.size());
      List<Object> payloads = new ArrayList<>();
      for (Object e : events) {
        payloads.add(((Result<?, ?>) e).getOutput());
        assertEquals("EU", properties(e).get("region"));
      }
      // From EU, US, EU, messages 1 and 3 pass the selector; message 2 stays on the queue.
      assertTrue(payloads.contains("order 1 EU") && payloads.contains("order 3 EU"));
    }
    events.clear();
    try (Host host = brokerHost()) {
      // A topic consumer only gets messages published after it subscribed, which is why the send
      // follows startSource.
      Host.SourceRun run = host.startSource("listener", map("destination", "news", "consumerType", "TOPIC"), events::add);
      send("news", true, null, "a", "b");
      assertTrue(run.await(2, 10000));
      assertEquals(2, events.size());
    }
    try (Host host = brokerHost()) {
      // The selector is incomplete, so starting the listener fails with the listener's own start
      // error rather than a connect error.
      host.startSource("listener", map("destination", "orders", "selector", "region = "), events::add);
      fail("started with a bad selector");
    } catch (ConnectionException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Could not start listening on orders"));
    }
  }

  @Test(timeout = 30000)
  public void repliesToReplyToDestination() throws Throwable {
    try (Host host = brokerHost(); Connection c = broker.factory().createConnection()) {
      // body and properties define the reply the listener sends; properties is passed as JSON
      // text.
      Host.SourceRun run = host.startSource("listener", map("destination", "requests", "body", "pong",
          "properties", "{\"origin\": \"ibm-mq\"}"), e -> { });
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageConsumer replies = s.createConsumer(s.createQueue("replies"));
      // The connection must be started before the replies consumer can receive.
      c.start();
      // The empty message only makes send set the replies queue as reply-to.
      send("requests", false, s.createTextMessage(), "EU");
      assertTrue(run.await(1, 10000));
      TextMessage reply = (TextMessage) replies.receive(10000);
      assertEquals("pong", reply.getText());
      assertEquals("ibm-mq", reply.getStringProperty("origin"));
    }
  }

  /** Fires after the first minute's check finds no message: about 60 seconds. */
  @Test(timeout = 150000)
  public void inactivityRaisesConnectionException() throws Throwable {
    try (Host host = brokerHost()) {
      // A one-minute inactivity timeout on a destination that gets no messages.
      Host.SourceRun run = host.startSource("listener", map("destination", "idle", "inactivityTimeoutMinutes", "1"), e -> { });
      long start = System.currentTimeMillis();
      // No event ever arrives, so await returns false once the source has failed.
      assertFalse(run.await(1, 125000));
      assertTrue(run.failure().getMessage(), run.failure().getMessage().startsWith("No message received in 1 minutes"));
      // Ending under 120 s shows the failure came from the first minute's check, not a later one.
      assertTrue(System.currentTimeMillis() - start < 120000);
    }
  }

  @Test(timeout = 30000)
  public void reconnectRestartsConsumersUnlessSharedReconnectionRuns() throws Throwable {
    List<Object> events = new CopyOnWriteArrayList<>();
    try (Host host = brokerHost()) {
      Host.SourceRun run = host.startSource("listener", map("destination", "restart", "numberOfConsumers", "2"), events::add);
      MQMessageListener listener = (MQMessageListener) run.source();
      AtomicReference<Object> outcome = new AtomicReference<>();
      ReconnectionCallback callback = new ReconnectionCallback() {
        public void success() {
          outcome.set("success");
        }

        public void failed(ConnectionException e) {
          outcome.set(e);
        }
      };
      // No shared reconnection is running, so the listener restarts its consumers and reports
      // success.
      listener.reconnect(new ConnectionException("lost"), callback);
      assertEquals("success", outcome.get());
      IBMMQSessionManager sessions = (IBMMQSessionManager) host.services().service(IBMMQSessionManager.class);
      // Both consumers hold connections again after the restart.
      assertEquals(2, sessions.getNumActiveConnections());
      send("restart", false, null, "EU");
      assertTrue(run.await(1, 10000));

      ((JmsReconnectionManagerProvider) host.services().service(JmsReconnectionManagerProvider.class))
          .getReconnectionManager("broker-config").setReconnecting(true); // the host names the config after the extension
      // With the shared reconnection manager marked as reconnecting, the same call reports a
      // failure to the callback instead.
      listener.reconnect(new ConnectionException("lost"), callback);
      assertTrue(outcome.get() instanceof ConnectionException);
      assertTrue(((ConnectionException) outcome.get()).getMessage().startsWith("Failed to reconnect ibm listener at flow"));
    }
  }

  @Test(timeout = 30000)
  public void resetFlagReconnectsAfterNextMessage() throws Throwable {
    try (Host host = brokerHost()) {
      Host.SourceRun run = host.startSource("listener", map("destination", "reset"), e -> { });
      // Starting the listener registers it in the ResetConnection singleton.
      assertSame(run.source(), ResetConnection.getInstance().getListener());
      ResetConnection.getInstance().setResetConn(true);
      send("reset", false, null, "EU");
      // With the reset flag set, the listener fails after this one message, so two events never
      // arrive.
      assertFalse(run.await(2, 10000));
      // The failure reported for the reset carries exactly this message.
      assertEquals("reset connection", run.failure().getMessage());
      // Polls up to 100 times at 50 ms, about 5 s in all, for the flag to clear.
      for (int i = 0; i < 100 && ResetConnection.getInstance().getResetConn(); i++) {
        Thread.sleep(50); // the listener clears the flag just after it reports the failure
      }
      assertFalse(ResetConnection.getInstance().getResetConn());
    }
  }
}
