/*
 * Holds one request of a batch: an HTTP method, a URL, a multimap of headers, a streamed body with
 * its media type, and an id. Instances come either from the public constructor or from the nested
 * builder. The builder's chained setters fill mutable fields, and build() copies them into the
 * final ones. Any field never set stays null.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation.model;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;

public class BatchRequestEntry {

  private final String id;
  private final String method;
  private final String url;
  private final MultiMap<String, String> headers;
  private final TypedValue<InputStream> body;

  /**
   * The id comes last here, unlike the field order. All five values are stored as given, with no
   * null checks or copying.
   */
  public BatchRequestEntry(String method, String url, MultiMap<String, String> headers, TypedValue<InputStream> body,
                           String id) {
    this.method = method;
    this.url = url;
    this.headers = headers;
    this.body = body;
    this.id = id;
  }

  public String getMethod() {
    return method;
  }

  public String getUrl() {
    return url;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public TypedValue<InputStream> getBody() {
    return body;
  }

  public String getId() {
    return id;
  }

  private BatchRequestEntry(BatchRequestEntryBuilder batchRequestEntryBuilder) {
    method = batchRequestEntryBuilder.method;
    url = batchRequestEntryBuilder.url;
    headers = batchRequestEntryBuilder.headers;
    body = batchRequestEntryBuilder.body;
    id = batchRequestEntryBuilder.id;
  }


  /**
   * Each setter returns this same builder so calls can chain, and a later call for the same field
   * replaces the earlier value.
   */
  public static class BatchRequestEntryBuilder {

    private String method;
    private String url;
    private MultiMap<String, String> headers;
    private TypedValue<InputStream> body;
    private String id;

    public BatchRequestEntryBuilder method(String method) {
      this.method = method;
      return this;
    }

    public BatchRequestEntryBuilder url(String url) {
      this.url = url;
      return this;
    }

    public BatchRequestEntryBuilder headers(MultiMap<String, String> headers) {
      this.headers = headers;
      return this;
    }

    public BatchRequestEntryBuilder body(TypedValue<InputStream> body) {
      this.body = body;
      return this;
    }

    public BatchRequestEntryBuilder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Every call returns a new entry built from the builder's current values, so one builder can
     * produce several entries.
     */
    public BatchRequestEntry build() {
      return new BatchRequestEntry(this);
    }
  }
}
