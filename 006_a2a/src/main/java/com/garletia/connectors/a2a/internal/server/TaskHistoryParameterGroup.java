package com.garletia.connectors.a2a.internal.server;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The parameter group for the task history config
 */
public class TaskHistoryParameterGroup {

  /**
   * Whether task history is enabled
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private boolean taskHistoryEnabled = true;

  /**
   * The default maximum history length for tasks
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private Integer defaultMaxHistoryLength;

  /**
   * Optional custom object store for the task repository
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private ObjectStore taskRepositoryObjectStore;

  /**
   * Defaults to true when the parameter is omitted.
   */
  public boolean isTaskHistoryEnabled() {
    return taskHistoryEnabled;
  }

  /**
   * Null when not configured, meaning no default limit is set here.
   */
  public Integer getDefaultMaxHistoryLength() {
    return defaultMaxHistoryLength;
  }

  /**
   * Null unless a custom object store is configured for the task repository.
   */
  public ObjectStore getTaskRepositoryObjectStore() {
    return taskRepositoryObjectStore;
  }
}
