/*
 * Adds one flag to the response attributes: whether the stream carried a final event. The status,
 * headers and reason still come from the parent's constructor and getters.
 */
package com.garletia.connectors.a2a.api.model.transport;

import org.mule.runtime.api.util.MultiMap;

/**
 * Attributes of a streaming response, adding whether the stream carried a final event.
 */
public class StreamingResponseAttributes extends ResponseAttributes {

  /**
   * A boxed Boolean, so it can be null as well as true or false. Unboxing a null value throws
   * NullPointerException.
   */
  private final Boolean finalEventFound;

  public StreamingResponseAttributes(int statusCode, MultiMap<String, String> headers, String reasonPhrase,
                                     Boolean finalEventFound) {
    super(statusCode, headers, reasonPhrase);
    this.finalEventFound = finalEventFound;
  }

  public Boolean getFinalEventFound() {
    return finalEventFound;
  }

  @Override
  public String toString() {
    return "StreamingResponseAttributes{statusCode=" + getStatusCode() + ", reasonPhrase=" + getReasonPhrase()
        + ", finalEventFound=" + finalEventFound + ", headers=" + getHeaders() + "}";
  }
}
