/*
 * Holds a Gmail message read from JSON: its ids, its date and a tree of MIME parts. Any JSON keys
 * without a matching field are ignored.
 */
package com.garletia.connectors.internal.source.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A Gmail message resource: its id, its internal date (epoch milliseconds, as text) and its MIME payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GmailMessage {

  private String id;
  /**
   * Parsed but not described in the type's own comment; it is the thread the message belongs to.
   */
  private String threadId;
  private String internalDate;
  /**
   * Root of the MIME tree; its headers arrive as a list of name/value pairs and are stored as a
   * map by name.
   */
  private GmailMessagePart payload;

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

  public String getInternalDate() {
    return internalDate;
  }

  public void setInternalDate(String internalDate) {
    this.internalDate = internalDate;
  }

  public GmailMessagePart getPayload() {
    return payload;
  }

  public void setPayload(GmailMessagePart payload) {
    this.payload = payload;
  }
}
