// Stand-in for the Mule JMS commons: JmsTransactionalConnection.
package org.mule.jms.commons.internal.connection;

import javax.jms.Connection;
import javax.jms.JMSException;
import org.mule.jms.commons.internal.support.JmsSupport;

/** A connection to a JMS provider, with the support of its spec version. */
public class JmsTransactionalConnection {
  private final JmsSupport jmsSupport;
  private final Connection connection;

  public JmsTransactionalConnection(JmsSupport jmsSupport, Connection connection) {
    this.jmsSupport = jmsSupport;
    this.connection = connection;
  }

  public Connection get() {
    return connection;
  }

  public JmsSupport getJmsSupport() {
    return jmsSupport;
  }

  public void start() throws JMSException {
    connection.start();
  }

  public void disconnect() {
    try {
      connection.close();
    } catch (JMSException e) {
      // Closing a broken connection fails; it is gone either way.
    }
  }

  /** Throws when the provider no longer answers. */
  public void validate() throws JMSException {
    connection.getClientID();
  }
}
