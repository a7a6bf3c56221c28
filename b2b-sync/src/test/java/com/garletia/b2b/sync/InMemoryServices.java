/*
 * Keeps the host's object stores and locks in concurrent hash maps so the sync code can run in
 * tests without a runtime. Manager hands out one Store per name and records the first settings
 * asked for that name. Store refuses to overwrite a key that is already present. Locks returns one
 * ReentrantLock per id. Tests read the package-visible maps directly to check stored values and
 * the settings that were requested.
 */
package com.garletia.b2b.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;

/** Test doubles of the host's object stores and locks, kept in memory. */
final class InMemoryServices {
  private InMemoryServices() {}

  static final class Store implements ObjectStore<Serializable> {
    final Map<String, Serializable> values = new ConcurrentHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void store(String key, Serializable value) throws ObjectStoreException {
      // putIfAbsent does the presence check and the insert as one atomic step, so a second store
      // of the same key throws and the first value stays.
      if (values.putIfAbsent(key, value) != null) throw new ObjectStoreException(org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage("Key already present: " + key));
    }
    public Serializable retrieve(String key) { return values.get(key); }
    public Serializable remove(String key) { return values.remove(key); }
    /**
     * Reports false whatever persistence the settings asked for.
     */
    public boolean isPersistent() { return false; }
    public void clear() { values.clear(); }
    public void open() {}
    public void close() {}
    /**
     * Both listings copy the map, so callers iterate a snapshot that later stores do not change.
     */
    public List<String> allKeys() { return new ArrayList<>(values.keySet()); }
    public Map<String, Serializable> retrieveAll() { return new LinkedHashMap<>(values); }
  }

  static final class Manager implements ObjectStoreManager {
    final Map<String, Store> stores = new ConcurrentHashMap<>();
    /**
     * Holds the settings of the first request for each name; putIfAbsent ignores the settings
     * passed on later requests.
     */
    final Map<String, ObjectStoreSettings> settings = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends ObjectStore<? extends Serializable>> T getObjectStore(String name) { return (T) stores.get(name); }

    /**
     * Delegates to getOrCreateObjectStore, so creating a name that already exists returns the
     * existing store instead of failing.
     */
    public <T extends ObjectStore<? extends Serializable>> T createObjectStore(String name, ObjectStoreSettings s) {
      return getOrCreateObjectStore(name, s);
    }

    @SuppressWarnings("unchecked")
    public <T extends ObjectStore<? extends Serializable>> T getOrCreateObjectStore(String name, ObjectStoreSettings s) {
      settings.putIfAbsent(name, s);
      // computeIfAbsent returns the same Store instance for every request with an equal name.
      return (T) stores.computeIfAbsent(name, n -> new Store());
    }

    /**
     * Removes only the store; the recorded settings for that name remain.
     */
    public void disposeStore(String name) { stores.remove(name); }
  }

  static final class Locks implements LockFactory {
    final Map<String, Lock> locks = new ConcurrentHashMap<>();

    /**
     * The same id always yields the same lock instance, so callers that share an id exclude each
     * other, and the holding thread may lock again because the lock is reentrant.
     */
    public Lock createLock(String id) { return locks.computeIfAbsent(id, k -> new ReentrantLock()); }
  }
}
