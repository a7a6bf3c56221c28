/*
 * Tests the parts that work directly on IBM MQ client classes, and the DataSense resolvers,
 * without any queue manager. The destination tests pass a proxy session that returns real MQQueue
 * objects. The cleanup tests build a broken IBM MQConnection by allocating client classes without
 * constructors and setting their fields by reflection. The undeploy test makes the client start
 * its background services with a failed connect, then runs the artifact lifecycle listener against
 * a proxied disposal context.
 */
package com.garletia.connectors.ibmmq.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.ibmmq.internal.lifecycle.IBMMQArtifactLifecycleListener;
import com.garletia.connectors.ibmmq.internal.listener.MQJmsConnectionCleaner;
import com.garletia.connectors.ibmmq.internal.listener.MQJmsResourceReleaser;
import com.garletia.connectors.ibmmq.internal.metadata.AnyOutputResolver;
import com.garletia.connectors.ibmmq.internal.metadata.MQAttributesOutputResolver;
import com.ibm.mq.jms.MQConnectionFactory;
import com.ibm.mq.jms.MQQueue;
import com.ibm.msg.client.wmq.WMQConstants;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.management.ObjectName;

import org.junit.Test;
import org.mule.jms.commons.internal.connection.JmsTransactionalConnection;
import org.mule.jms.commons.internal.source.push.MessageListenerContext;
import org.mule.metadata.api.model.AnyType;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.sdk.api.artifact.lifecycle.ArtifactDisposalContext;
import org.mule.sdk.api.artifact.lifecycle.ArtifactLifecycleListener;

import mulehost.Host;

/** The parts that work on the IBM MQ client's own classes, and DataSense. */
public class MQClientPartsTest {

  /** A session whose queues are the IBM client's own MQQueue objects, as an MQ session makes them. */
  private static Session mqSession() {
    // createQueue returns an MQQueue named by its first argument; every other Session method
    // returns null.
    return (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {Session.class},
        (p, m, a) -> m.getName().equals("createQueue") ? new MQQueue((String) a[0]) : null);
  }

  @Test(timeout = 30000)
  public void supportsEnrichMqDestinationsOnly() throws Exception {
    try (EmbeddedBroker broker = new EmbeddedBroker()) {
      // Both specifications are tried, and the support must report the one that was configured.
      for (String spec : new String[] {"JMS_1_1", "JMS_2_0"}) {
        try (Host host = IBMMQListenerTest.brokerHost("specification", spec, "targetClient", "MQ", "messageContext", "2",
            "enableMdWrite", "true", "enableMdRead", "true")) {
          JmsTransactionalConnection connection = (JmsTransactionalConnection) host.testConnection();
          assertEquals(spec, connection.getJmsSupport().getSpecification());
          // Given an MQ session, the support returns an MQQueue carrying the configured target
          // client and MQMD settings.
          MQQueue queue = (MQQueue) connection.getJmsSupport().createDestination(mqSession(), "ORDERS", false, null);
          // targetClient MQ maps to the non-JMS MQ client constant.
          assertEquals(WMQConstants.WMQ_CLIENT_NONJMS_MQ, queue.getTargetClient());
          // messageContext 2 maps to set-all-context.
          assertEquals(WMQConstants.WMQ_MDCTX_SET_ALL_CONTEXT, queue.getMQMDMessageContext());
          // Both MQMD flags set to true must reach the queue.
          assertTrue(queue.getMQMDWriteEnabled() && queue.getMQMDReadEnabled());
          Session session = connection.get().createSession(false, Session.AUTO_ACKNOWLEDGE);
          // A session from the broker connection yields a broker queue, so the MQ-only settings
          // are applied to MQ destinations only.
          Destination other = connection.getJmsSupport().createDestination(session, "orders", false, null);
          assertEquals("org.apache.activemq.artemis.jms.client.ActiveMQQueue", other.getClass().getName());
        }
      }
    }
  }

  /** An IBM connection as the client holds it after the queue manager broke it, built without a server. */
  private static Object brokenIbmConnection(Object[] listenerOut) throws Exception {
    // allocateInstance creates objects without running constructors, so no client or server setup
    // takes place and only the fields set below hold values.
    Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    f.setAccessible(true);
    sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
    Object connection = unsafe.allocateInstance(com.ibm.mq.jms.MQConnection.class);
    Object common = unsafe.allocateInstance(com.ibm.msg.client.jms.internal.JmsConnectionImpl.class);
    Object listener = unsafe.allocateInstance(Class.forName("com.ibm.msg.client.jms.internal.JmsProviderExceptionListener"));
    set(listener, "connectionBrokenExReceived", true);
    set(common, "exceptionListenerProxy", listener);
    set(connection, "commonConn", common);
    // Handed back so the test can read the listener's flag after cleaning.
    listenerOut[0] = listener;
    return connection;
  }

  private static void set(Object o, String name, Object value) throws Exception {
    // getDeclaredField searches only the object's own class, not its superclasses.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    f.set(o, value);
  }

  private static Object get(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test(timeout = 30000)
  public void releaserDetachesListenersAndResetsBrokenIbmConnections() throws Exception {
    try (EmbeddedBroker broker = new EmbeddedBroker(); Connection c = broker.factory().createConnection()) {
      Session session = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageConsumer consumer = session.createConsumer(session.createQueue("orders"));
      boolean[] enabled = {true};
      MessageListenerContext.Listener listener = new MessageListenerContext.Listener() {
        public void onMessage(javax.jms.Message message) {
        }

        public void setEnabled(boolean value) {
          enabled[0] = value;
        }

        public boolean isEnabled() {
          return enabled[0];
        }
      };
      consumer.setMessageListener(listener);
      MQJmsResourceReleaser releaser = new MQJmsResourceReleaser();
      // The context bundles consumer, listener and session as the releaser takes them.
      releaser.releaseConsumerMessageListener(new MessageListenerContext(new MessageListenerContext.Consumer(consumer), listener, session));
      // Releasing must remove the listener from the consumer and also disable it.
      assertNull(consumer.getMessageListener());
      assertFalse(enabled[0]);
      releaser.cleanConnection(c); // not an IBM connection: left as is
    }
    Object[] exceptionListener = new Object[1];
    // The same check runs for the releaser's cleanConnection and for MQJmsConnectionCleaner.clean,
    // each on a freshly built broken connection.
    releaseAndCheck(new MQJmsResourceReleaser()::cleanConnection, exceptionListener);
    releaseAndCheck(new MQJmsConnectionCleaner()::clean, exceptionListener);
  }

  private static void releaseAndCheck(java.util.function.Consumer<Connection> clean, Object[] exceptionListener) throws Exception {
    Connection ibm = (Connection) brokenIbmConnection(exceptionListener);
    clean.accept(ibm);
    // Cleaning a broken IBM connection must reset the listener's broken flag to false.
    assertEquals(false, get(exceptionListener[0], "connectionBrokenExReceived"));
  }

  private static Set<ObjectName> ibmMBeans() throws Exception {
    // Matches every MBean registered under the client's CommonServices type.
    return ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("IBM MQ:type=CommonServices,*"), null);
  }

  private static Set<Thread> poolMasters() {
    // Pool threads are recognised by name prefix only.
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("JMSCCThreadPoolMaster"))
        .collect(Collectors.toSet());
  }

  private static ArtifactDisposalContext context(ClassLoader loader) {
    // Answers both class-loader getters with the given loader. It reports a loader as owned only
    // when it is that same one, and answers every other method with a stream of all live threads.
    return (ArtifactDisposalContext) Proxy.newProxyInstance(loader, new Class<?>[] {ArtifactDisposalContext.class},
        (p, m, a) -> {
          switch (m.getName()) {
            case "getArtifactClassLoader":
            case "getExtensionClassLoader":
              return loader;
            case "isArtifactOwnedClassLoader":
            case "isExtensionOwnedClassLoader":
              return a[0] == loader;
            default:
              return Thread.getAllStackTraces().keySet().stream();
          }
        });
  }

  /** The lifecycle listener loaded afresh, so that it reads the system properties set now. */
  private static ArtifactLifecycleListener freshListener() throws Exception {
    // The location of the compiled listener classes, from which the new loader defines the
    // listener again.
    URL classes = IBMMQArtifactLifecycleListener.class.getProtectionDomain().getCodeSource().getLocation();
    ClassLoader parent = MQClientPartsTest.class.getClassLoader();
    try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, parent) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only the listener class is defined anew; every other class, the IBM client ones
        // included, comes from the parent, so cleanup acts on the client state this test created.
        if (name.equals(IBMMQArtifactLifecycleListener.class.getName())) {
          synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            return c != null ? c : findClass(name);
          }
        }
        return super.loadClass(name, resolve);
      }
    }) {
      // Creating an instance of the fresh class makes it read the system properties as they are at
      // this moment.
      return (ArtifactLifecycleListener) loader.loadClass(IBMMQArtifactLifecycleListener.class.getName())
          .getDeclaredConstructor().newInstance();
    }
  }

  @Test(timeout = 60000)
  public void undeployRemovesIbmMBeansAndThreadsUnlessAvoided() throws Exception {
    int port;
    // A free port with nothing listening, so the connect below fails.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    MQConnectionFactory factory = new MQConnectionFactory();
    factory.setTransportType(WMQConstants.WMQ_CM_CLIENT);
    factory.setHostName("127.0.0.1");
    factory.setPort(port);
    try {
      // The attempt alone starts the client's MBeans and pool thread, as the next two checks
      // confirm.
      factory.createConnection();
    } catch (JMSException expected) {
      // No queue manager: the client has started its services all the same.
    }
    assertFalse(ibmMBeans().isEmpty());
    assertFalse(poolMasters().isEmpty());
    ClassLoader loader = MQClientPartsTest.class.getClassLoader();

    // While this property is set, disposal must leave the MBeans and threads in place.
    System.setProperty("avoid.ibm.mq.cleanup", "true");
    try {
      freshListener().onArtifactDisposal(context(loader));
    } finally {
      // Cleared in finally, so the next disposal runs with the property unset even if this one
      // throws.
      System.clearProperty("avoid.ibm.mq.cleanup");
    }
    assertFalse(ibmMBeans().isEmpty());
    assertFalse(poolMasters().isEmpty());

    // Collected before disposal, so the threads that existed can be joined afterwards.
    Set<Thread> masters = poolMasters();
    // With the property cleared, this listener unregisters the client MBeans and stops its pool
    // threads.
    new IBMMQArtifactLifecycleListener().onArtifactDisposal(context(loader));
    assertTrue(ibmMBeans().isEmpty());
    for (Thread t : masters) {
      // Each thread gets up to 20 s to end before it is checked.
      t.join(20000);
      assertFalse(t.getName(), t.isAlive());
    }
  }

  @Test
  public void dataSenseGivesAnyOutputAndMqAttributes() throws Exception {
    // Null context and key suffice, since both resolvers return a fixed type.
    assertTrue(new AnyOutputResolver().getOutputType(null, null) instanceof AnyType);
    MetadataType attributes = new MQAttributesOutputResolver().getAttributesType(null, null);
    // Reads the headers field of the attributes object and takes its object type.
    ObjectType headers = (ObjectType) ((ObjectType) attributes).getFieldByName("headers").get().getValue();
    assertTrue(headers.getFieldByName("messageId").isPresent() && headers.getFieldByName("redelivered").isPresent());
    assertTrue(((ObjectType) attributes).getFieldByName("properties").isPresent());
  }
}
