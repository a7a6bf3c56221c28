package com.garletia.connectors.a2a.internal.server.agent.sse;

/**
 * Constants for SSE streaming operations.
 */
public final class SseConstants {

  // SSE Event Types
  public static final String STATUS_UPDATE_EVENT = "status-update";
  /**
   * TaskEvent trims these type names before storing them, so stored types have no surrounding
   * spaces.
   */
  public static final String ARTIFACT_UPDATE_EVENT = "artifact-update";
  public static final String TASK_EVENT = "task";

  // Cross-Worker Polling
  public static final long POLLER_INTERVAL_SECONDS = 10L;

  // Scheduler Configuration
  public static final int SCHEDULER_MAX_CONCURRENT_TASKS = 5;
  public static final boolean SCHEDULER_WAIT_ALLOWED = true;

  private SseConstants() {
    // Prevent instantiation
  }
}
