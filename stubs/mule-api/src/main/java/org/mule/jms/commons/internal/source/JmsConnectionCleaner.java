// Stand-in for the Mule JMS commons: JmsConnectionCleaner.
package org.mule.jms.commons.internal.source;

import javax.jms.Connection;

/** Cleans a connection's provider state before it is reused. */
public interface JmsConnectionCleaner {
  void clean(Connection connection);
}
