/*
 * Stores one TaskHistoryItem per task id: upsert stores or replaces the entry, get looks it up,
 * remove deletes it, and close releases the backing storage.
 */
package com.garletia.connectors.a2a.internal.server.agent.history;

import java.util.Optional;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.store.ObjectStoreException;

public interface TaskHistory {

  void upsert(String taskId, TaskHistoryItem item) throws ObjectStoreException;

  Optional<TaskHistoryItem> get(String taskId) throws ObjectNotFoundException, ObjectStoreException;

  void remove(String taskId) throws ObjectStoreException;

  void close();
}
