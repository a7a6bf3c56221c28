package com.garletia.connectors.a2a.internal.server.agent.repository;

/**
 * Simple repository item for a context.
 * It contains no task-specific info.
 */
public class ContextRepositoryItem extends RepositoryItem {

  public ContextRepositoryItem(String contextId) {
    this.contextId = contextId;
  }

  /**
   * The prefix gives context entries their own key space in the repository. For example, "abc" is
   * stored under "context-abc".
   */
  private static final String CONTEXT_KEY_PREFIX = "context-";

  public static String getContextKey(String contextId) {
    return CONTEXT_KEY_PREFIX + contextId;
  }

  /**
   * The contextId associated with this repository item.
   */
  private String contextId;

  public String getContextId() {
    return contextId;
  }

  public void setContextId(String contextId) {
    this.contextId = contextId;
  }
}
