/*
 * Collects the parts of one HTTP request and turns them into a Mule HttpRequest. The constructor
 * seeds headers and query parameters from NonEntityRequestParameters, and callers add more through
 * the fluent setters. build then merges connection-wide defaults, renders the URI through getUri
 * and attaches the body.
 */
package com.garletia.connectors.google.bigquery.internal.util;

import com.garletia.connectors.google.bigquery.internal.params.NonEntityRequestParameters;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.mule.extension.http.api.streaming.HttpStreamingType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Builds one BigQuery request: base URI + path, method, headers, query parameters (null values
 * left out) and body.
 */
public class RestRequestBuilder {

  /** MULTIMAP repeats a parameter per value; COMMA_SEPARATED joins its values. */
  public enum QueryParamFormat {
    /**
     * Chooses how getUri renders a parameter with several values: fields=a and fields=b become
     * fields=a&fields=b or fields=a%2Cb.
     */
    MULTIMAP, COMMA_SEPARATED
  }

  private final String baseUri;
  private final String path;
  private final HttpConstants.Method method;
  private final MultiMap<String, String> headers = new MultiMap<>();
  private final MultiMap<String, String> queryParams = new MultiMap<>();
  private QueryParamFormat queryParamFormat = QueryParamFormat.MULTIMAP;
  private TypedValue<InputStream> body;
  private HttpStreamingType streamingType = HttpStreamingType.AUTO;

  public RestRequestBuilder(String baseUri, String path, HttpConstants.Method method, NonEntityRequestParameters parameters) {
    this.baseUri = baseUri;
    this.path = path;
    this.method = method;
    // Custom headers and query parameters go in first, and later addHeader or addQueryParam calls
    // add values beside them rather than replacing them.
    if (parameters != null) {
      parameters.getCustomHeaders().forEach(headers::put);
      parameters.getCustomQueryParams().forEach(queryParams::put);
    }
  }

  public RestRequestBuilder setQueryParamFormat(QueryParamFormat format) {
    this.queryParamFormat = format;
    return this;
  }

  public RestRequestBuilder addHeader(String name, String value) {
    headers.put(name, value);
    return this;
  }

  public RestRequestBuilder addQueryParam(String name, String value) {
    // A null value is skipped, so optional operation parameters can be passed straight through.
    if (value != null) {
      queryParams.put(name, value);
    }
    return this;
  }

  public RestRequestBuilder setBody(TypedValue<InputStream> body, HttpStreamingType streamingType) {
    this.body = body;
    this.streamingType = streamingType == null ? HttpStreamingType.AUTO : streamingType;
    return this;
  }

  public String getPath() {
    return path;
  }

  public HttpConstants.Method getMethod() {
    return method;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  public String getUri() {
    StringBuilder uri = new StringBuilder(baseUri).append(path);
    char sep = '?';
    for (String name : queryParams.keySet()) {
      if (queryParamFormat == QueryParamFormat.MULTIMAP) {
        for (String value : queryParams.getAll(name)) {
          uri.append(sep).append(encode(name)).append('=').append(encode(value));
          sep = '&';
        }
      } else {
        // All values of the name are joined by commas before encoding, so the commas reach the URI
        // as %2C.
        uri.append(sep).append(encode(name)).append('=').append(encode(String.join(",", queryParams.getAll(name))));
        sep = '&';
      }
    }
    return uri.toString();
  }

  /** The request with the given default headers/query added where the request has none of that name. */
  public HttpRequest build(MultiMap<String, String> defaultQuery, MultiMap<String, String> defaultHeaders) {
    // Defaults are copied into this builder's own map only for names it lacks, so a value the
    // request already has wins, and the copied defaults stay in the map afterwards.
    if (defaultQuery != null) {
      defaultQuery.keySet().stream().filter(n -> !queryParams.containsKey(n))
          .forEach(n -> defaultQuery.getAll(n).forEach(v -> queryParams.put(n, v)));
    }
    HttpRequestBuilder builder = HttpRequest.builder().uri(getUri()).method(method);
    for (String name : headers.keySet()) {
      headers.getAll(name).forEach(v -> builder.addHeader(name, v));
    }
    if (defaultHeaders != null) {
      for (String name : defaultHeaders.keySet()) {
        // A default header is skipped by name when the request already has that header; default
        // headers are not copied into headers.
        if (!headers.containsKey(name)) {
          defaultHeaders.getAll(name).forEach(v -> builder.addHeader(name, v));
        }
      }
    }
    if (body != null && body.getValue() != null) {
      // ALWAYS streams the body as it is; any other type reads it fully into a byte array and
      // closes the stream.
      if (streamingType == HttpStreamingType.ALWAYS) {
        builder.entity(new InputStreamHttpEntity(body.getValue()));
      } else {
        try (InputStream in = body.getValue()) {
          builder.entity(new ByteArrayHttpEntity(in.readAllBytes()));
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    }
    return builder.build();
  }

  private static String encode(String value) {
    // URLEncoder produces form encoding, where a space becomes '+'. A literal plus is already %2B,
    // so the replace turns only spaces into %20; e.g. "a b+c" becomes a%20b%2Bc.
    return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
  }
}
