// Stand-in for the Mule JMS commons: JmsListenerLock.
package org.mule.jms.commons.api.lock;

/** Holds a listener's consumer until the message it delivered has been processed. */
public interface JmsListenerLock {
  void lock();

  void unlock();

  void unlockWithFailure(Exception failure);

  boolean isLocked();
}
