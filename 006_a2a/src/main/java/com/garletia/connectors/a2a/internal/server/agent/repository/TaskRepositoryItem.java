/*
 * Holds one task's stored record: the task and its history as strings, a history length, a state
 * string, the context id, push notification configs and an optional streaming context. Every
 * constructor chains to the no-argument one, so a new item starts in SUBMITTED state with a
 * non-null config list, and the setter keeps that list non-null.
 */
package com.garletia.connectors.a2a.internal.server.agent.repository;

import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;

import io.a2a.spec.TaskState;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TaskRepositoryItem extends RepositoryItem {

  private static final String TASK_KEY_PREFIX = "task-";

  private String task;
  private String history;
  private int historyLength;
  private String taskState;
  private String contextId;
  private List<EffectivePushNotificationConfig> pushNotificationConfigs = new ArrayList<>();
  private StreamingContext streamingContext;

  public TaskRepositoryItem() {
    // State is kept as the TaskState string form, not the enum, so anything reading it compares
    // against asString() values.
    this.taskState = TaskState.SUBMITTED.asString();
    this.pushNotificationConfigs = new ArrayList<>();
  }

  public TaskRepositoryItem(String contextId) {
    this();
    this.contextId = contextId;
  }

  public TaskRepositoryItem(String taskJson, List<EffectivePushNotificationConfig> pushNotificationConfigs) {
    this();
    this.task = taskJson;
    // The given list is kept by reference, not copied, so changes made through the caller's list
    // show up here; null becomes a new empty list.
    this.pushNotificationConfigs = pushNotificationConfigs != null ? pushNotificationConfigs : new ArrayList<>();
  }

  /**
   * Returns the live list, so changes by the caller and calls to add or clear on this item all act
   * on the same list.
   */
  public List<EffectivePushNotificationConfig> getPushNotificationConfigs() {
    return pushNotificationConfigs;
  }

  public void setPushNotificationConfigs(List<EffectivePushNotificationConfig> pushNotificationConfigs) {
    this.pushNotificationConfigs = pushNotificationConfigs != null ? pushNotificationConfigs : new ArrayList<>();
  }

  public void addPushNotificationConfig(EffectivePushNotificationConfig config) {
    if (config != null) {
      this.pushNotificationConfigs.add(config);
    }
  }

  public void clearPushNotificationConfigs() {
    this.pushNotificationConfigs.clear();
  }

  public String getContextId() {
    return contextId;
  }

  public void setContextId(String contextId) {
    this.contextId = contextId;
  }

  public String getTaskState() {
    return taskState;
  }

  public void setTaskState(String taskState) {
    this.taskState = taskState;
  }

  public String getTask() {
    return task;
  }

  public void setTask(String task) {
    this.task = task;
  }

  public String getHistory() {
    return history;
  }

  public void setHistory(String history) {
    this.history = history;
  }

  public int getHistoryLength() {
    return historyLength;
  }

  public void setHistoryLength(int historyLength) {
    this.historyLength = historyLength;
  }

  /**
   * Builds the store key by prefixing the id: "abc" gives "task-abc", and a null id gives
   * "task-null" through string concatenation.
   */
  public static String getTaskKey(String taskId) {
    return TASK_KEY_PREFIX + taskId;
  }

  /**
   * Wraps the nullable field, so callers get Optional.empty() when no streaming context was set.
   */
  public Optional<StreamingContext> getStreamingContext() {
    return Optional.ofNullable(streamingContext);
  }

  public void setStreamingContext(StreamingContext streamingContext) {
    this.streamingContext = streamingContext;
  }
}
