package com.garletia.connectors.a2a.internal.server.agent.history;

import org.mule.runtime.api.store.ObjectStoreException;

public interface TaskStoreService {
  /**
   * Update the history of a task.
   * 
   * @param taskId id of the task whose history will be updated.
   * @param historyObj object containing the history to be stored.
   * @throws ObjectStoreException
   */
  void updateHistory(String taskId, String historyObj) throws ObjectStoreException;

  /**
   * Update the task itself.
   * 
   * @param taskId id of the task to be updated.
   * @param taskObj object containing the data of the task to be stored.
   * @throws ObjectStoreException
   */
  void updateTask(String taskId, String taskObj) throws ObjectStoreException;

}
