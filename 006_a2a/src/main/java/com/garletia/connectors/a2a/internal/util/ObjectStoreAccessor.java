/*
 * Wraps an ObjectStore so each upsert, get and remove runs while holding a lock from the
 * LockFactory. The lock is named by lockKeyFunction applied to the item id, so calls on the same
 * key run one at a time. Errors reach callers as ObjectStoreException. close closes the store and
 * takes no lock.
 */
package com.garletia.connectors.a2a.internal.util;

import java.io.Serializable;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.function.Function;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.util.func.CheckedSupplier;

public class ObjectStoreAccessor<T extends Serializable> {

  private final ObjectStore<T> objectStore;
  private final LockFactory lockFactory;
  /**
   * Maps an id to a lock name; ids that map to the same name share a lock.
   */
  private final Function<String, String> lockKeyFunction;

  public ObjectStoreAccessor(ObjectStore<T> objectStore, LockFactory lockFactory, Function<String, String> lockKeyFunction) {
    this.objectStore = objectStore;
    this.lockFactory = lockFactory;
    this.lockKeyFunction = lockKeyFunction;
  }

  public void upsert(String id, T item) throws ObjectStoreException {
    withLock(id, () -> {
      // An existing entry is removed before storing, because ObjectStore.store rejects a key that
      // already exists. Under the lock, no other locked caller sees the key missing between the
      // two steps.
      if (objectStore.contains(id)) {
        objectStore.remove(id);
      }
      objectStore.store(id, item);
      return null;
    });
  }

  public Optional<T> get(String id) throws ObjectNotFoundException, ObjectStoreException {
    return withLock(id, () -> {
      // Checking and retrieving under one lock keeps a concurrent locked remove from deleting the
      // entry between the two calls.
      if (objectStore.contains(id)) {
        return Optional.of(objectStore.retrieve(id));
      }
      return Optional.empty();
    });
  }

  public void remove(String id) throws ObjectStoreException {
    withLock(id, () -> {
      try {
        // Removing an absent id leaves the store in the same state, so not-found is ignored.
        objectStore.remove(id);
      } catch (ObjectNotFoundException e) {
        // If the object is not found we end up in the same result so ignore the exception.
      }
      return null;
    });
  }

  private <T> T withLock(String id, CheckedSupplier<T> supplier) throws ObjectStoreException {
    Lock lock = lockFactory.createLock(lockKeyFunction.apply(id));
    // The lock is taken before the try, so the finally block only unlocks a lock that is held.
    lock.lock();
    try {
      return supplier.get();
    } catch (Throwable t) {
      // The cause of the caught throwable is examined: an ObjectStoreException cause is rethrown
      // as it is, and any other cause is wrapped in a new ObjectStoreException.
      Throwable cause = t.getCause();
      if (cause instanceof ObjectStoreException e) {
        throw e;
      }
      throw new ObjectStoreException(cause);
    } finally {
      lock.unlock();
    }
  }

  public void close() throws ObjectStoreException {
    objectStore.close();
  }
}
