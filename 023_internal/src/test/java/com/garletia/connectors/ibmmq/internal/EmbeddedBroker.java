package com.garletia.connectors.ibmmq.internal;

import com.garletia.connectors.ibmmq.internal.connection.MQConnectionProvider;

import java.net.ServerSocket;

import javax.jms.ConnectionFactory;

import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.apache.activemq.artemis.jms.client.ActiveMQConnectionFactory;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;

/**
 * An Apache Artemis JMS broker on loopback, in place of the queue manager; the extension below is
 * the IBM MQ one whose configuration also offers a provider that connects to this broker.
 */
public final class EmbeddedBroker implements AutoCloseable {

  /**
   * Static so BrokerProvider, which the runtime creates with no reference to this broker, can read
   * the URL; a second broker overwrites it.
   */
  static volatile String url;

  private final EmbeddedActiveMQ server = new EmbeddedActiveMQ();

  public EmbeddedBroker() throws Exception {
    int port;
    // Binding port 0 finds a free port; the socket is closed so the broker can bind to it.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    url = "tcp://127.0.0.1:" + port;
    // Messages are kept in memory only, and clients connect without credentials.
    server.setConfiguration(new ConfigurationImpl().setPersistenceEnabled(false).setSecurityEnabled(false)
        .addAcceptorConfiguration("tcp", url));
    server.start();
  }

  public ConnectionFactory factory() {
    return new ActiveMQConnectionFactory(url);
  }

  @Override
  public void close() throws Exception {
    server.stop();
  }

  /** The connection provider with the broker's factory in place of IBM MQ's. */
  @Alias("broker")
  public static class BrokerProvider extends MQConnectionProvider {
    @Override
    protected ConnectionFactory createConnectionFactory() {
      // Host, port, channel and queue manager are ignored; only the URL is used.
      return new ActiveMQConnectionFactory(url);
    }
  }

  /**
   * The same configuration name and XML prefix as the real extension, so the same XML can use the
   * broker provider.
   */
  @Configuration(name = "config")
  @ConnectionProviders(BrokerProvider.class)
  public static class BrokerConfig extends IBMMQConfiguration {
  }

  @Xml(prefix = "ibm-mq")
  @Extension(name = "IBM MQ")
  @Configurations(BrokerConfig.class)
  public static class BrokerExtension {
  }
}
