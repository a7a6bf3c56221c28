/*
 * Counts the open queue-manager connections, raised by MQConnectionProvider on each connect and
 * lowered on each disconnect, and reports the count through getNumActiveConnections.
 */
package com.garletia.connectors.ibmmq.internal.connection;

import java.util.concurrent.atomic.AtomicInteger;

import org.mule.jms.commons.internal.connection.session.JmsSessionManager;

/**
 * Counts the connections to the queue manager that are open now.
 */
public class IBMMQSessionManager implements JmsSessionManager {

  /**
   * Atomic, so connects and disconnects on different threads update the count without a lock.
   */
  private final AtomicInteger activeConnections = new AtomicInteger();

  void connectionOpened() {
    activeConnections.incrementAndGet();
  }

  void connectionClosed() {
    activeConnections.decrementAndGet();
  }

  @Override
  public int getNumActiveConnections() {
    return activeConnections.get();
  }
}
