/*
 * Serializable holder for the streaming state of a task: the request id, the worker instance id
 * and events buffered in arrival order.
 */
package com.garletia.connectors.a2a.internal.server.agent.repository;

import com.garletia.connectors.a2a.internal.server.agent.sse.TaskEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to store streaming related information (requestId, workerInstanceId and bufferedEvents)
 */
public class StreamingContext implements Serializable {

  private String requestId;
  private String workerInstanceId;
  /**
   * Starts as an empty list so addBufferedEvent never meets null; its elements must be
   * Serializable for the whole object to serialize.
   */
  private List<TaskEvent> bufferedEvents = new ArrayList<>();

  public StreamingContext() {}

  public StreamingContext(String requestId, String workerInstanceId) {
    this();
    this.requestId = requestId;
    this.workerInstanceId = workerInstanceId;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String getWorkerInstanceId() {
    return workerInstanceId;
  }

  public void setWorkerInstanceId(String workerInstanceId) {
    this.workerInstanceId = workerInstanceId;
  }

  /**
   * Returns the live list, so changes the caller makes affect this object.
   */
  public List<TaskEvent> getBufferedEvents() {
    return bufferedEvents;
  }

  public void addBufferedEvent(TaskEvent event) {
    this.bufferedEvents.add(event);
  }
}
