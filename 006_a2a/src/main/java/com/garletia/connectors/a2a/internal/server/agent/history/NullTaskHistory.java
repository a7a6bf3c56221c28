package com.garletia.connectors.a2a.internal.server.agent.history;

import java.util.Optional;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.store.ObjectStoreException;

/**
 * Stands in as a TaskHistory that stores nothing: upsert and remove are discarded, close does
 * nothing, and get always reports an empty Optional.
 */
public class NullTaskHistory implements TaskHistory {

  /**
   * One shared instance is enough because the class holds no state.
   */
  public static final NullTaskHistory INSTANCE = new NullTaskHistory();

  private NullTaskHistory() {}

  @Override
  public void upsert(String taskId, TaskHistoryItem item) {}

  @Override
  public Optional<TaskHistoryItem> get(String taskId) throws ObjectNotFoundException, ObjectStoreException {
    return Optional.empty();
  }

  @Override
  public void remove(String taskId) throws ObjectStoreException {}

  @Override
  public void close() {}
}
