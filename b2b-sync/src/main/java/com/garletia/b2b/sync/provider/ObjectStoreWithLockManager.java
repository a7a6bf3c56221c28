// Own code: an object store whose keys are worked on one caller at a time, under a lock per key.
package com.garletia.b2b.sync.provider;

import com.garletia.b2b.sync.operation.ObjectStoreOperation;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;

/**
 * Values of {@link #executeWithLock} live in the counter store, which never expires entries; keys checked for
 * duplicates live in the keys store, whose entries expire after the configured days.
 */
public abstract class ObjectStoreWithLockManager {
  /**
   * This is the longest wait for a key's lock, after which callers get IllegalStateException.
   */
  static final long LOCK_WAIT_SECONDS = 15;

  private final String name;
  private final ObjectStore<Serializable> counterStore;
  private final ObjectStore<Serializable> keyStore;
  /**
   * This set is kept in memory only. locked() never adds to it, so callers register keys
   * themselves.
   */
  private final Set<String> registered = Collections.newSetFromMap(new ConcurrentHashMap<>());

  protected ObjectStoreWithLockManager(String name, ObjectStore<Serializable> counterStore,
                                       ObjectStore<Serializable> keyStore) {
    this.name = name;
    this.counterStore = counterStore;
    this.keyStore = keyStore;
  }

  public String getName() {
    return name;
  }

  /** The lock guarding one key (by store name and key). */
  protected abstract Lock lockFor(String key);

  /** Records a key worked on through this manager (counters, message stores). */
  public void registerForSync(String key) {
    registered.add(key);
  }

  public Set<String> getRegisteredKeys() {
    // This is a read-only view, so later registrations show through.
    return Collections.unmodifiableSet(registered);
  }

  /** Runs the operation on the counter store while holding the key's lock; returns its result. */
  public Object executeWithLock(String key, ObjectStoreOperation operation) {
    return locked(key, counterStore, operation);
  }

  /** Runs the operation on the expiring keys store while holding the key's lock. */
  public Object executeWithLockOnKeys(String key, ObjectStoreOperation operation) {
    // The "key:" prefix keeps these locks apart from counter locks on the same key. The store
    // entry keeps the unprefixed key.
    return locked("key:" + key, keyStore, operation);
  }

  private Object locked(String key, ObjectStore<Serializable> store, ObjectStoreOperation operation) {
    Lock lock = lockFor(key);
    boolean held;
    try {
      // The lock is taken outside the try, so unlock runs only for a held lock.
      held = lock.tryLock(LOCK_WAIT_SECONDS, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted waiting for the lock of " + key, e);
    }
    if (!held) throw new IllegalStateException("Could not acquire the lock of " + key + " in " + LOCK_WAIT_SECONDS + " s");
    try {
      // Only ObjectStoreException is wrapped, and other exceptions from the operation pass
      // unchanged. The lock is released in every case.
      return operation.execute(store);
    } catch (ObjectStoreException e) {
      throw new IllegalStateException("Object store '" + name + "' failed for key " + key + ": " + e.getMessage(), e);
    } finally {
      lock.unlock();
    }
  }
}
