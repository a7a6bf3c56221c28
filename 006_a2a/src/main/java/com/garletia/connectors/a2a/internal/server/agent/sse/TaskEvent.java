package com.garletia.connectors.a2a.internal.server.agent.sse;

import java.io.Serializable;
import java.util.UUID;

/**
 * Represents a task event.
 * Each event has a unique ID and contains the SSE event type and event data.
 */
public class TaskEvent implements Serializable {

  private final String eventId;
  private final String eventType;
  private final String eventData;

  public TaskEvent() {
    // Only the ID is set here, and both type and data stay null.
    this.eventId = UUID.randomUUID().toString();
    this.eventType = null;
    this.eventData = null;
  }

  public TaskEvent(String eventType, String eventData) {
    // A random ID per instance keeps two events with identical type and data distinct.
    this.eventId = UUID.randomUUID().toString();
    // Only the type is trimmed, and the data is stored unchanged.
    this.eventType = eventType != null ? eventType.trim() : null;
    this.eventData = eventData;
  }

  public String getEventId() {
    return eventId;
  }

  public String getEventType() {
    return eventType;
  }

  public String getEventData() {
    return eventData;
  }
}
