/*
 * Holds one page of a message listing as read from JSON: the message references and the token that
 * asks for the next page.
 */
package com.garletia.connectors.internal.source.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of {@code users.messages.list}: the message references and the next page's token.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListGmailMessagesResponse {

  private List<GmailMessageId> messages;
  private String nextPageToken;

  public List<GmailMessageId> getMessages() {
    return messages;
  }

  public void setMessages(List<GmailMessageId> messages) {
    this.messages = messages;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public void setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
  }

  /**
   * `messages` stays null when the JSON has no messages key; both null and an empty list count
   * here as having no messages.
   */
  public boolean hasMessages() {
    return messages != null && !messages.isEmpty();
  }
}
