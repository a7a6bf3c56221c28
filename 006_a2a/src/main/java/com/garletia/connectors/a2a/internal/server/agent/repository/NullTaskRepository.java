/*
 * Do-nothing TaskRepository shared through the INSTANCE singleton. Writes and removals are
 * discarded, get always returns empty, and apply never runs the given function, so any logic a
 * caller places inside apply is skipped.
 */
package com.garletia.connectors.a2a.internal.server.agent.repository;

import java.util.Optional;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.util.func.CheckedRunnable;

public class NullTaskRepository implements TaskRepository {

  public static final NullTaskRepository INSTANCE = new NullTaskRepository();

  @Override
  public void upsert(String key, RepositoryItem item) throws ObjectStoreException {
    // No-op
  }

  @Override
  public <T extends RepositoryItem> Optional<T> get(String key) throws ObjectNotFoundException, ObjectStoreException {
    return Optional.empty();
  }

  @Override
  public void remove(String key) throws ObjectStoreException {
    // No-op
  }

  @Override
  public void close() {
    // No-op
  }

  /**
   * The function is not invoked at all.
   */
  @Override
  public void apply(String key, CheckedRunnable function) throws ObjectStoreException {
    // No-op
  }
}
