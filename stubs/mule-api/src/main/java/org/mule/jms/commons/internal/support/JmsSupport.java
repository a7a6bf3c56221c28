// Stand-in for the Mule JMS commons: JmsSupport.
package org.mule.jms.commons.internal.support;

import java.util.Optional;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import org.mule.jms.commons.api.exception.DestinationNotFoundException;
import org.mule.jms.commons.internal.config.JmsConfig;

/** What differs between JMS spec versions: making connections, sessions and destinations. */
public interface JmsSupport {
  Connection createConnection(ConnectionFactory factory) throws JMSException;

  Connection createConnection(ConnectionFactory factory, String username, String password) throws JMSException;

  Session createSession(Connection connection, boolean topic, boolean transacted, int ackMode) throws JMSException;

  Destination createDestination(Session session, String name, boolean topic, JmsConfig config)
      throws JMSException, DestinationNotFoundException;

  String getSpecification();
}
