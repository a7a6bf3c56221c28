// Own code: process-wide key managers and duplicate checks, one per lock mechanism and store name.
package com.garletia.b2b.sync;

import com.garletia.b2b.sync.config.SyncConfigurationProvided;
import com.garletia.b2b.sync.provider.LockWithObjectStoreForCloudHub;
import com.garletia.b2b.sync.provider.LockWithRuntimeLockManager;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;

/**
 * The first call for a (mechanism, store) pair creates its key manager; later calls for the same pair get the
 * same instance, so all configurations naming one store share its counters, keys and locks.
 */
public final class SyncSingleton {
  /**
   * This map is never emptied, so later calls for a cached pair ignore the days, lock factory and
   * settings they pass.
   */
  private static final Map<String, SyncSingleton> INSTANCES = new ConcurrentHashMap<>();

  private final ObjectStoreWithLockManager keyManager;
  private final DuplicatedKeyCheck duplicatedKeyCheck;

  private SyncSingleton(ObjectStoreWithLockManager keyManager) {
    this.keyManager = keyManager;
    this.duplicatedKeyCheck = new DuplicatedKeyCheck(keyManager);
  }

  public ObjectStoreWithLockManager getKeyManager() {
    return keyManager;
  }

  public DuplicatedKeyCheck getDuplicatedKeyCheck() {
    return duplicatedKeyCheck;
  }

  /**
   * The prefix names the mechanism, so one store name under two mechanisms gives two instances.
   * The factory runs only when the key is absent, and if it throws, nothing is cached.
   */
  private static SyncSingleton instance(String key, Supplier<ObjectStoreWithLockManager> factory) {
    return INSTANCES.computeIfAbsent(key, k -> new SyncSingleton(factory.get()));
  }

  /** Default mechanism: the host's lock factory and object store manager. */
  public static SyncSingleton getInstance(SchedulerService schedulerService, SchedulerConfig schedulerConfig,
                                          LockFactory lockFactory, ObjectStoreManager objectStoreManager,
                                          String idObjectStore, Integer daysToStore) {
    return instance("runtime/" + idObjectStore,
                    () -> new LockWithRuntimeLockManager(lockFactory, objectStoreManager)
                        .getKeyManagement(idObjectStore, daysToStore));
  }

  /** The runtime lock manager, chosen explicitly. */
  public static SyncSingleton getInstanceWithLockManager(SchedulerService schedulerService,
                                                         SchedulerConfig schedulerConfig, LockFactory lockFactory,
                                                         ObjectStoreManager objectStoreManager, String idObjectStore,
                                                         Integer daysToStore) {
    // Uses the same key as getInstance, so both return one instance for a store name.
    return getInstance(schedulerService, schedulerConfig, lockFactory, objectStoreManager, idObjectStore,
                       daysToStore);
  }

  /** Locks held as leases in the object store (CloudHub). */
  public static SyncSingleton getInstanceWithLockWithCH(SchedulerService schedulerService,
                                                        SchedulerConfig schedulerConfig, LockFactory lockFactory,
                                                        ObjectStoreManager objectStoreManager, String idObjectStore,
                                                        Integer daysToStore) {
    // Uses the same counter and keys stores as the runtime mechanism for this name but is a
    // separate instance, so counters continue across both.
    return instance("objectstore/" + idObjectStore,
                    () -> new LockWithObjectStoreForCloudHub(null, lockFactory, objectStoreManager)
                        .getKeyManagement(idObjectStore, daysToStore));
  }

  /** A caller's own object store, with locks local to this process. */
  @SuppressWarnings("unchecked")
  public static SyncSingleton getInstance(String idObjectStore, ObjectStore<? extends Serializable> objectStore) {
    ObjectStore<Serializable> store = (ObjectStore<Serializable>) objectStore;
    // The identity hash keeps store objects with the same name apart. Counters and duplicate ids
    // share the one store given.
    return instance("store/" + idObjectStore + "/" + System.identityHashCode(objectStore),
                    () -> localLocks(idObjectStore, store, store));
  }

  /** The parts given by the caller: its object store, and its lock factory when given. */
  @SuppressWarnings("unchecked")
  public static SyncSingleton getInstance(SyncConfigurationProvided sync) {
    ObjectStore<Serializable> store = (ObjectStore<Serializable>) sync.getObjectStore();
    LockFactory lockFactory = sync.getLockFactory();
    String key = "provided/" + sync.getName() + "/" + System.identityHashCode(store);
    // The key leaves out the lock factory, so the first call for a name and store decides between
    // local and factory locks.
    if (lockFactory == null) return instance(key, () -> localLocks(sync.getName(), store, store));
    return instance(key, () -> new ObjectStoreWithLockManager(sync.getName(), store, store) {
      @Override
      protected Lock lockFor(String k) {
        // Lock names follow the store name, '/', key format of LockWithRuntimeLockManager.
        return lockFactory.createLock(sync.getName() + "/" + k);
      }
    });
  }

  /**
   * These locks hold within this process only, one ReentrantLock per key, kept for the manager's
   * life. Because they are reentrant, a thread may take its key again.
   */
  private static ObjectStoreWithLockManager localLocks(String name, ObjectStore<Serializable> counters,
                                                       ObjectStore<Serializable> keys) {
    Map<String, Lock> locks = new ConcurrentHashMap<>();
    return new ObjectStoreWithLockManager(name, counters, keys) {
      @Override
      protected Lock lockFor(String key) {
        return locks.computeIfAbsent(key, k -> new ReentrantLock());
      }
    };
  }
}
