// Own code: key manager locking with the host's lock factory.
package com.garletia.b2b.sync.provider;

import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStoreManager;

/**
 * Builds key managers whose counter and keys stores come from Stores under one name and whose
 * locks come from the host's lock factory.
 */
public class LockWithRuntimeLockManager {
  private final LockFactory lockFactory;
  private final ObjectStoreManager objectStoreManager;

  public LockWithRuntimeLockManager(LockFactory lockFactory, ObjectStoreManager objectStoreManager) {
    this.lockFactory = lockFactory;
    this.objectStoreManager = objectStoreManager;
  }

  public ObjectStoreWithLockManager getKeyManagement(String name, Integer daysToStore) {
    return new ObjectStoreWithLockManager(name, Stores.counters(objectStoreManager, name),
                                          Stores.keys(objectStoreManager, name, daysToStore)) {
      @Override
      protected Lock lockFor(String key) {
        // The lock name joins the store name and key, so the same key under different store names
        // gets separate locks. Example: store "orders", key "seq" gives "orders/seq"; a duplicate
        // check on id "x" locks "orders/key:x".
        return lockFactory.createLock(name + "/" + key);
      }
    };
  }
}
