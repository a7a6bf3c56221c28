// Stand-in for the Mule JMS commons: DefaultJmsConnectionCleaner.
package org.mule.jms.commons.internal.source;

import javax.jms.Connection;

/** Calls {@link #doClean} for each connection; by default nothing needs cleaning. */
public class DefaultJmsConnectionCleaner implements JmsConnectionCleaner {
  @Override
  public final void clean(Connection connection) {
    if (connection != null) {
      doClean(connection);
    }
  }

  protected void doClean(Connection connection) {
    // Nothing to clean for a plain provider.
  }
}
