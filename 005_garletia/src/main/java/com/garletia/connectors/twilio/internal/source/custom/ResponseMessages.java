package com.garletia.connectors.twilio.internal.source.custom;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/** One page of Twilio's message list: its messages, page number and next page's URI. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMessages {

  /**
   * Starts empty, so a page whose JSON has no messages key reads as an empty list rather than
   * null.
   */
  public List<Message> messages = new ArrayList<>();
  public Integer page;
  public String nextPageUri;

  public List<Message> getMessages() {
    return messages;
  }

  public Integer getPage() {
    return page;
  }

  public String getNextPageUri() {
    return nextPageUri;
  }
}
