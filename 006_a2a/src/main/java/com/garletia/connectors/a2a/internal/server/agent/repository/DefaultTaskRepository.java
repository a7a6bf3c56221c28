/*
 * Object-store-backed TaskRepository that keeps task and context items for one connector
 * configuration. Reads and writes go through an ObjectStoreAccessor built with a key function that
 * includes the owning config name. apply runs the caller's action while holding a lock from the
 * LockFactory, so read-modify-write sequences on the same key run one at a time.
 */
package com.garletia.connectors.a2a.internal.server.agent.repository;

import com.garletia.connectors.a2a.internal.util.ObjectStoreAccessor;

import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.function.Function;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.util.func.CheckedRunnable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultTaskRepository implements TaskRepository {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultTaskRepository.class);

  private final ObjectStoreAccessor<RepositoryItem> taskObjectStoreAccessor;
  private final String ownerConfigName;
  private final LockFactory lockFactory;
  private final Function<String, String> lockKeyFunction;

  public DefaultTaskRepository(ObjectStore<RepositoryItem> itemObjectStore, LockFactory lockFactory, String ownerConfigName) {
    // Store keys and lock keys use different prefixes, but both include ownerConfigName, so
    // configs that share one store keep their items and locks apart.
    this.taskObjectStoreAccessor =
        new ObjectStoreAccessor<>(itemObjectStore, lockFactory, key -> "_a2a-taskRepository-" + ownerConfigName + "-" + key);
    this.ownerConfigName = ownerConfigName;
    this.lockFactory = lockFactory;
    this.lockKeyFunction = key -> "_a2a-defaultTaskRepository-" + ownerConfigName + "-" + key;
  }

  @Override
  public void upsert(String key, RepositoryItem item) throws ObjectStoreException {
    taskObjectStoreAccessor.upsert(key, item);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends RepositoryItem> Optional<T> get(String key) throws ObjectNotFoundException, ObjectStoreException {
    // Unchecked cast: the caller chooses T, so a wrong type surfaces as a ClassCastException where
    // the value is used.
    return (Optional<T>) taskObjectStoreAccessor.get(key);
  }

  @Override
  public void remove(String key) throws ObjectStoreException {
    try {
      taskObjectStoreAccessor.remove(key);
    } catch (ObjectNotFoundException e) {
      // A missing item is ignored.
      LOGGER.debug("Could not remove item with id {} because it doesn't exist. Resuming...", key);
    }
  }

  @Override
  public void apply(String key, CheckedRunnable function) {
    withLock(key, function);
  }

  @Override
  public void close() {
    try {
      // Close failures are logged and not rethrown, so shutdown carries on.
      taskObjectStoreAccessor.close();
    } catch (Exception e) {
      LOGGER.error("Error closing task store for config {}", ownerConfigName, e);
    }
  }

  private void withLock(String key, CheckedRunnable supplier) {
    // A lock is created on each call from the prefixed key; equal keys give the same lock name, so
    // actions on one task or context are serialized.
    Lock lock = lockFactory.createLock(lockKeyFunction.apply(key));
    // Acquired before the try, so the unlock in finally runs only once the lock is held, and it
    // runs even when the action throws.
    lock.lock();
    try {

      supplier.run();
    } finally {
      lock.unlock();
    }
  }
}
