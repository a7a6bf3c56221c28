package com.garletia.connectivity.rest.commons.api.operation;

import java.io.Serializable;
import java.util.Locale;

import org.mule.runtime.api.util.MultiMap;

/**
 * Status, reason phrase and headers of an HTTP response. Header names are kept in lower case, so
 * lookups are case-insensitive when the name is given in lower case.
 */
public class HttpResponseAttributes implements Serializable {

  private static final long serialVersionUID = 1L;

  private final int statusCode;
  private final String reasonPhrase;
  private final MultiMap<String, String> headers;

  public HttpResponseAttributes(int statusCode, String reasonPhrase, MultiMap<String, String> headers) {
    this.statusCode = statusCode;
    // A null reason phrase becomes empty, so callers never get null.
    this.reasonPhrase = reasonPhrase == null ? "" : reasonPhrase;
    // Copied, so later changes to the given map don't show up here.
    this.headers = new MultiMap<>();
    if (headers != null) {
      for (String name : headers.keySet()) {
        for (String value : headers.getAll(name)) {
          // Lower-cased with Locale.ROOT, so the result doesn't depend on the JVM's locale. Names
          // that differ only in case merge, keeping all their values.
          this.headers.put(name.toLowerCase(Locale.ROOT), value);
        }
      }
    }
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  /**
   * Returns the stored map, not a copy.
   */
  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  @Override
  public String toString() {
    return "HttpResponseAttributes{statusCode=" + statusCode + ", reasonPhrase='" + reasonPhrase + "', headers=" + headers
        + "}";
  }
}
