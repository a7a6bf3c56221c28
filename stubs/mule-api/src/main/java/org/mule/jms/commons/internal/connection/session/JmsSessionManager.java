// Stand-in for the Mule JMS commons: JmsSessionManager.
package org.mule.jms.commons.internal.connection.session;

/** Tracks the sessions and connections that listeners have open. */
public interface JmsSessionManager {
  int getNumActiveConnections();
}
