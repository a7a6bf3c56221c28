// Stand-in for the Mule JMS commons: JmsListenerLockFactory.
package org.mule.jms.commons.api.lock;

import java.util.concurrent.Semaphore;

/** Creates the locks of a listener's consumers. */
public interface JmsListenerLockFactory {
  JmsListenerLock createLock();

  /** Locks that block the consumer's thread until the message is processed. */
  static JmsListenerLockFactory newDefault() {
    return () -> new JmsListenerLock() {
      private final Semaphore semaphore = new Semaphore(0);
      private volatile boolean locked;

      public void lock() {
        locked = true;
        try {
          semaphore.acquire();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        } finally {
          locked = false;
        }
      }

      public void unlock() {
        semaphore.release();
      }

      public void unlockWithFailure(Exception failure) {
        semaphore.release();
      }

      public boolean isLocked() {
        return locked;
      }
    };
  }
}
