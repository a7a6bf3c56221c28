package com.garletia.connectors.a2a.internal.server.agent.history;

import java.io.Serializable;

/**
 * Serializable wrapper around one task's JSON document, kept as text and stored under its task id.
 */
public class TaskHistoryItem implements Serializable {

  private String taskJson;

  public TaskHistoryItem() {}

  public TaskHistoryItem(String taskJson) {
    this.taskJson = taskJson;
  }

  public String getTaskJson() {
    return taskJson;
  }

  public void setTaskJson(String taskJson) {
    this.taskJson = taskJson;
  }
}
