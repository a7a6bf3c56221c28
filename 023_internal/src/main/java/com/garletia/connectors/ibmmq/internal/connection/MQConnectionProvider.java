/*
 * Builds JMS connections to an IBM MQ queue manager in client mode from the host, port, channel,
 * optional queue manager name and optional credentials. Each connection is paired with a
 * JmsSupport chosen by specification, target client and destination settings. connect gets its
 * factory from the overridable createConnectionFactory, opens the connection and counts it in the
 * injected session manager; disconnect closes it and lowers the count. A JMS failure while
 * connecting becomes a ConnectionException that names the queue manager, address and channel and
 * appends the linked cause.
 */
package com.garletia.connectors.ibmmq.internal.connection;

import com.garletia.connectors.ibmmq.api.MQTargetClient;
import com.garletia.connectors.ibmmq.internal.connection.support.MQJmsSupportFactory;
import com.ibm.mq.jms.MQConnectionFactory;
import com.ibm.msg.client.wmq.WMQConstants;

import javax.inject.Inject;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;

import org.mule.jms.commons.internal.connection.JmsTransactionalConnection;
import org.mule.jms.commons.internal.support.JmsSupport;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * Connects to a queue manager in client mode (TCP) through IBM MQ's JMS connection factory.
 */
@Alias("connection")
public class MQConnectionProvider implements ConnectionProvider<JmsTransactionalConnection> {

  @Parameter
  @Optional(defaultValue = "localhost")
  private String host;

  @Parameter
  @Optional(defaultValue = "1414")
  private int port;

  @Parameter
  @Optional
  private String queueManager;

  @Parameter
  @Optional(defaultValue = "SYSTEM.DEF.SVRCONN")
  private String channel;

  @Parameter
  @Optional
  private String username;

  @Parameter
  @Optional
  @Password
  private String password;

  @Parameter
  @Optional(defaultValue = "JMS_2_0")
  private String specification;

  @Parameter
  @Optional(defaultValue = "JMS")
  private MQTargetClient targetClient;

  @ParameterGroup(name = "Destination")
  private MQDestinationConfiguration destinationConfiguration;

  @Inject
  private IBMMQSessionManager sessionManager;

  @Override
  public JmsTransactionalConnection connect() throws ConnectionException {
    // Built outside the try, so only JMS failures from creating the factory or the connection are
    // turned into the connection error below.
    JmsSupport support = new MQJmsSupportFactory(targetClient, destinationConfiguration).create(specification);
    try {
      ConnectionFactory factory = createConnectionFactory();
      // A null username selects the credential-less createConnection; a username sends the
      // password along with it, whether or not a password is set.
      Connection connection = username == null ? support.createConnection(factory)
          : support.createConnection(factory, username, password);
      // Counted only after createConnection returns, so a failed connect leaves the count
      // unchanged.
      sessionManager.connectionOpened();
      return new JmsTransactionalConnection(support, connection);
    } catch (JMSException e) {
      Exception linked = e.getLinkedException();
      throw new ConnectionException("Could not connect to queue manager '" + (queueManager == null ? "" : queueManager)
          + "' at " + host + "(" + port + ") on channel " + channel + ": " + e.getMessage()
          + (linked == null ? "" : " (" + linked.getMessage() + ")"), e);
    }
  }

  /** The IBM MQ client factory for the queue manager; the one place that names the provider. */
  protected ConnectionFactory createConnectionFactory() throws JMSException {
    MQConnectionFactory factory = new MQConnectionFactory();
    factory.setTransportType(WMQConstants.WMQ_CM_CLIENT);
    factory.setHostName(host);
    factory.setPort(port);
    factory.setChannel(channel);
    // With no name, the queue manager is left unset on the factory.
    if (queueManager != null) {
      factory.setQueueManager(queueManager);
    }
    if (username != null) {
      // MQCSP authentication is switched on whenever a username is given, so the client sends the
      // credentials in that form.
      factory.setBooleanProperty(WMQConstants.USER_AUTHENTICATION_MQCSP, true);
    }
    return factory;
  }

  @Override
  public void disconnect(JmsTransactionalConnection connection) {
    connection.disconnect();
    // The count is lowered after the disconnect, pairing with the increment in connect.
    sessionManager.connectionClosed();
  }

  @Override
  public ConnectionValidationResult validate(JmsTransactionalConnection connection) {
    try {
      connection.validate();
      return ConnectionValidationResult.success();
    } catch (JMSException e) {
      // A broken connection is returned as a failed result rather than thrown.
      return ConnectionValidationResult.failure("The connection to the queue manager is broken: " + e.getMessage(), e);
    }
  }
}
