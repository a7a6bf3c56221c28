// Stand-in for the Mule JMS commons: Jms11Support.
package org.mule.jms.commons.internal.support;

import java.util.Optional;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import org.mule.jms.commons.api.exception.DestinationNotFoundException;
import org.mule.jms.commons.internal.config.JmsConfig;

/** JMS 1.1: a destination is looked up first (JNDI, none by default) and else made by the session. */
public class Jms11Support implements JmsSupport {

  @Override
  public Connection createConnection(ConnectionFactory factory) throws JMSException {
    return factory.createConnection();
  }

  @Override
  public Connection createConnection(ConnectionFactory factory, String username, String password) throws JMSException {
    return factory.createConnection(username, password);
  }

  @Override
  public Session createSession(Connection connection, boolean topic, boolean transacted, int ackMode)
      throws JMSException {
    return connection.createSession(transacted, transacted ? Session.SESSION_TRANSACTED : ackMode);
  }

  @Override
  public Destination createDestination(Session session, String name, boolean topic, JmsConfig config)
      throws JMSException, DestinationNotFoundException {
    if (name == null || name.isEmpty()) {
      throw new DestinationNotFoundException("No destination name was given");
    }
    Optional<Destination> found = createDestinationFromJndi(name);
    if (found.isPresent()) {
      return found.get();
    }
    return topic ? session.createTopic(name) : session.createQueue(name);
  }

  /** Looks the destination up in a directory; there is none here, so nothing is found. */
  protected Optional<Destination> createDestinationFromJndi(String name) throws JMSException {
    // Always empty in this stub, unlike Mule, which can look destinations up through JNDI when
    // configured to.
    return Optional.empty();
  }

  @Override
  public String getSpecification() {
    return "JMS_1_1";
  }
}
