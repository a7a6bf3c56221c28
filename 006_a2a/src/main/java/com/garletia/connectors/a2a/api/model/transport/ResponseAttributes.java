/*
 * Carries what a remote agent's HTTP reply held besides its body: status code, headers and reason
 * phrase. All three are fixed at construction and read back through getters, and
 * StreamingResponseAttributes extends the class with one flag.
 */
package com.garletia.connectors.a2a.api.model.transport;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;

/**
 * Attributes of a response from a remote agent: HTTP status, headers and reason phrase.
 */
public class ResponseAttributes implements Serializable {

  /**
   * A primitive int, so it always has a value. Headers and reason phrase are kept as passed and
   * may be null.
   */
  private final int statusCode;
  private final MultiMap<String, String> headers;
  private final String reasonPhrase;

  public ResponseAttributes(int statusCode, MultiMap<String, String> headers, String reasonPhrase) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.reasonPhrase = reasonPhrase;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  @Override
  public String toString() {
    return "ResponseAttributes{statusCode=" + statusCode + ", reasonPhrase=" + reasonPhrase + ", headers=" + headers + "}";
  }
}
