/*
 * Stores one TaskHistoryItem per task id in a Mule ObjectStore and runs every read, write and
 * removal while holding a lock. The lock is made from the config name and the task id, so
 * operations on the same task are serialised while different tasks or configs do not block each
 * other. upsert, get and remove each pass their store calls to withLock, which takes the lock,
 * runs them, converts failures into ObjectStoreException and always releases the lock.
 */
package com.garletia.connectors.a2a.internal.server.agent.history;

import java.util.Optional;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.util.func.CheckedSupplier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultTaskHistory implements TaskHistory {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultTaskHistory.class);

  private final ObjectStore<TaskHistoryItem> historyObjectStore;
  private final LockFactory lockFactory;
  private final String ownerConfigName;

  public DefaultTaskHistory(ObjectStore<TaskHistoryItem> historyObjectStore,
                            LockFactory lockFactory,
                            String ownerConfigName) {
    this.historyObjectStore = historyObjectStore;
    this.lockFactory = lockFactory;
    this.ownerConfigName = ownerConfigName;
  }

  @Override
  public void upsert(String taskId, TaskHistoryItem item) throws ObjectStoreException {
    // The ObjectStore contract rejects a store on a key that already exists, so any old entry is
    // removed first; both steps run under one lock so no other caller sees the key missing in
    // between.
    withLock(taskId, () -> {
      if (historyObjectStore.contains(taskId)) {
        historyObjectStore.remove(taskId);
      }
      historyObjectStore.store(taskId, item);
      return null;
    });
  }

  @Override
  public Optional<TaskHistoryItem> get(String taskId) throws ObjectNotFoundException, ObjectStoreException {
    return withLock(taskId, () -> {
      // The contains check and the retrieve run under the same lock, so the entry cannot vanish
      // between them; an unknown id gives an empty Optional instead of an exception.
      if (historyObjectStore.contains(taskId)) {
        return Optional.of(historyObjectStore.retrieve(taskId));
      }
      return Optional.empty();
    });
  }

  @Override
  public void remove(String taskId) throws ObjectStoreException {
    withLock(taskId, () -> {
      try {
        // Removing an id that is not stored is treated as done, logged only at debug level.
        historyObjectStore.remove(taskId);
      } catch (ObjectNotFoundException e) {
        LOGGER.debug("Could not remove task with id {} because it doesn't exist. Resuming...", taskId);
      }
      return null;
    });
  }

  /**
   * The catch looks at the thrown exception's cause: an ObjectStoreException cause is rethrown as
   * is, and any other cause is wrapped in a new ObjectStoreException; the finally block releases
   * the lock on every path.
   */
  private <T> T withLock(String taskId, CheckedSupplier<T> supplier) throws ObjectStoreException {
    final Lock lock = lockFactory.createLock(getLockKey(taskId));
    lock.lock();
    try {
      return supplier.get();
    } catch (Throwable t) {
      final Throwable cause = t.getCause();
      if (cause instanceof ObjectStoreException e) {
        throw e;
      }
      throw new ObjectStoreException(cause);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void close() {
    // A failure while closing is logged with the owning config name and not rethrown, so close
    // never throws.
    try {
      historyObjectStore.close();
    } catch (Exception e) {
      LOGGER.error("Error closing task store for config {}", ownerConfigName, e);
    }
  }

  private String getLockKey(String taskId) {
    // For config "cfg" and task "t1" this gives "_a2a-taskRepository-cfg-t1", which keeps two
    // configs from sharing a lock for the same task id.
    return "_a2a-taskRepository-" + ownerConfigName + "-" + taskId;
  }
}
