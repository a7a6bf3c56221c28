package com.garletia.connectors.ibmmq.internal.lock;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.jms.commons.api.lock.JmsListenerLock;
import org.mule.jms.commons.api.lock.JmsListenerLockFactory;

/**
 * Wraps the listener's lock factory so that stopping the listener can free the consumer threads
 * waiting on a lock: once disabled, locks no longer block, and the outstanding ones can be released.
 */
public class ManagedJmsListenerLockFactory implements JmsListenerLockFactory {

  private final JmsListenerLockFactory delegate;
  private final Set<JmsListenerLock> outstanding = ConcurrentHashMap.newKeySet();
  private volatile boolean enabled = true;

  public ManagedJmsListenerLockFactory(JmsListenerLockFactory delegate) {
    this.delegate = delegate;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /** Frees every consumer thread still waiting on a lock, as failed. */
  public void releaseOutstandingLocks() {
    for (JmsListenerLock lock : outstanding) {
      lock.unlockWithFailure(new IllegalStateException("The listener was stopped"));
    }
  }

  @Override
  public JmsListenerLock createLock() {
    JmsListenerLock lock = delegate.createLock();
    return new JmsListenerLock() {

      @Override
      public void lock() {
        // Registered before the flag is read: a stop that disables the factory and then releases
        // the outstanding locks is either seen here or finds this lock.
        outstanding.add(lock);
        try {
          if (enabled) {
            lock.lock();
          }
        } finally {
          outstanding.remove(lock);
        }
      }

      @Override
      public void unlock() {
        lock.unlock();
      }

      @Override
      public void unlockWithFailure(Exception failure) {
        lock.unlockWithFailure(failure);
      }

      @Override
      public boolean isLocked() {
        return lock.isLocked();
      }
    };
  }
}
