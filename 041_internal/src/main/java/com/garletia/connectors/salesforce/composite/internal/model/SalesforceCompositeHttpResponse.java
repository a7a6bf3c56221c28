/*
 * Holds one HTTP response's body stream, header map and status code, and offers the status code
 * and headers together as a single two-entry map.
 */
package com.garletia.connectors.salesforce.composite.internal.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SalesforceCompositeHttpResponse {
  private final InputStream content;
  private final Map<String, String> headers;
  public final Integer statusCode;

  public SalesforceCompositeHttpResponse(InputStream content, Map<String, String> headers,
                                         Integer statusCode) {
    this.content = content;
    this.headers = headers;
    this.statusCode = statusCode;
  }

  public InputStream getContent() {
    return content;
  }

  /**
   * Each call builds a fresh HashMap with the keys "status-code" and "headers". A null statusCode
   * or headers value is stored as a null entry, since HashMap permits null values.
   */
  public Map<String, Object> getHeadersAndStatusCode() {
    Map<String, Object> headersAndStatusCode = new HashMap<>();
    headersAndStatusCode.put("status-code", statusCode);
    headersAndStatusCode.put("headers", headers);
    return headersAndStatusCode;
  }
}
