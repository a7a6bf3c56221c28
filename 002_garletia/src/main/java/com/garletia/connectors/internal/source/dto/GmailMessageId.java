/*
 * Holds the two ids of one message entry from a list response; any other JSON keys are ignored
 * when it is read.
 */
package com.garletia.connectors.internal.source.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A message reference as Gmail lists it: {@code {"id", "threadId"}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GmailMessageId {

  private String id;
  private String threadId;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getThreadId() {
    return threadId;
  }

  public void setThreadId(String threadId) {
    this.threadId = threadId;
  }
}
