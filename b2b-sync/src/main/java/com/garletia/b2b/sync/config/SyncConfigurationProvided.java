// Own code: the parts a caller provides for a key manager: store name, scheduler, lock factory, object store.
package com.garletia.b2b.sync.config;

import java.io.Serializable;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.store.ObjectStore;

/**
 * Builder-style holder: only the name is fixed at construction, and each with-method sets one part
 * in place and returns this same object, so calls can be chained. SyncSingleton.getInstance reads
 * the name, the store's identity and the lock factory to choose and key its shared manager.
 */
public class SyncConfigurationProvided {
  private final String name;
  private Scheduler scheduler;
  private LockFactory lockFactory;
  /**
   * The wildcard type accepts a store of any serializable value type; SyncSingleton casts it to a
   * store of Serializable before use.
   */
  private ObjectStore<? extends Serializable> objectStore;

  public SyncConfigurationProvided(String name) {
    this.name = name;
  }

  public SyncConfigurationProvided withScheduler(Scheduler scheduler) {
    this.scheduler = scheduler;
    return this;
  }

  /**
   * If this is never set, SyncSingleton gives the manager in-process ReentrantLocks instead of
   * locks made by this factory.
   */
  public SyncConfigurationProvided withLockFactory(LockFactory lockFactory) {
    this.lockFactory = lockFactory;
    return this;
  }

  public SyncConfigurationProvided withObjectStore(ObjectStore<? extends Serializable> objectStore) {
    this.objectStore = objectStore;
    return this;
  }

  public String getName() { return name; }
  public Scheduler getScheduler() { return scheduler; }
  public LockFactory getLockFactory() { return lockFactory; }
  public ObjectStore<? extends Serializable> getObjectStore() { return objectStore; }
}
