/*
 * Declares the task store operations used by the agent server, each keyed by a task id and able to
 * throw Mule's ObjectStoreException, which callers must treat as a store failure.
 */
package com.garletia.connectors.a2a.internal.server.agent.repository;

import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;

import org.mule.runtime.api.store.ObjectStoreException;

public interface TaskStoreService {

  void updateHistory(String taskId, String taskHistory) throws ObjectStoreException;

  void updateTask(String taskId, String taskJson) throws ObjectStoreException;

  void updatePushNotificationConfig(String taskId, EffectivePushNotificationConfig config) throws ObjectStoreException;

  void clearPushNotificationConfigs(String taskId) throws ObjectStoreException;

  /**
   * The only read here; it takes a history length along with the id and returns the task as a
   * string.
   */
  String getTask(String taskId, int historyLength) throws ObjectStoreException;

  void deletePushNotificationConfigs(String taskId, String pushNotificationConfigId) throws ObjectStoreException;

  void upsert(String taskId, String task) throws ObjectStoreException;

  void create(String taskId, String task, StreamingContext streamingContext) throws ObjectStoreException;
}
