/*
 * Gives subclasses helpers that run an action under the shared read lock or the exclusive write
 * lock of one reentrant lock per instance. The lock is released in finally, even when the action
 * throws.
 */
package com.garletia.connectors.ws.internal.util;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

/**
 * Base for classes whose state is read under a shared lock and changed under an exclusive one.
 */
public abstract class UsesReadWriteLock {

  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  protected <T> T withReadLock(Supplier<T> action) {
    lock.readLock().lock();
    try {
      return action.get();
    } finally {
      lock.readLock().unlock();
    }
  }

  protected void withReadLock(Runnable action) {
    // The Runnable forms return null through the Supplier form, so the locking code exists only
    // once.
    withReadLock(() -> {
      action.run();
      return null;
    });
  }

  protected <T> T withWriteLock(Supplier<T> action) {
    lock.writeLock().lock();
    try {
      return action.get();
    } finally {
      lock.writeLock().unlock();
    }
  }

  protected void withWriteLock(Runnable action) {
    withWriteLock(() -> {
      action.run();
      return null;
    });
  }
}
