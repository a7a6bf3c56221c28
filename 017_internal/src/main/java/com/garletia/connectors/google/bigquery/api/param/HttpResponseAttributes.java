/*
 * Carries the status code, reason phrase and headers of one HTTP response as the attributes of an
 * operation result; all three are set once in the constructor and only read afterwards.
 */
package com.garletia.connectors.google.bigquery.api.param;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;

/**
 * Status and headers of a BigQuery HTTP response.
 */
public class HttpResponseAttributes implements Serializable {

  private final int statusCode;
  private final String reasonPhrase;
  /**
   * Holds the same map the caller passed in; it is not copied.
   */
  private final MultiMap<String, String> headers;

  public HttpResponseAttributes(int statusCode, String reasonPhrase, MultiMap<String, String> headers) {
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
    this.headers = headers;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }
}
