package com.garletia.connectors.a2a.internal.server.agent.model;

/**
 * The task and (optional) context id a request refers to.
 */
public class TaskIdentifiers {

  private final String taskId;
  private final String contextId;

  /**
   * For requests that name only a task; the context id is then null.
   */
  public TaskIdentifiers(String taskId) {
    this(taskId, null);
  }

  public TaskIdentifiers(String taskId, String contextId) {
    this.taskId = taskId;
    this.contextId = contextId;
  }

  public String getTaskId() {
    return taskId;
  }

  public String getContextId() {
    return contextId;
  }
}
