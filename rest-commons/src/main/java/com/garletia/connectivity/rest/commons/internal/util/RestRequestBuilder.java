/*
 * Collects the parts of one HTTP request and turns them into a Mule HttpRequest. The constructor
 * joins the base URI and path and copies custom query parameters and headers from
 * RequestParameters. The add and set methods then fill URI parameters, query parameters, headers
 * and body, skipping nulls. getUri fills the {name} placeholders and appends the query string in
 * the chosen format. build adds the headers, adds a Content-Type from the body when none was set,
 * and sends the body either streamed or read fully into memory.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.queryparam.CommaSeparatedQueryParamFormatter;
import com.garletia.connectivity.rest.commons.api.operation.queryparam.MultimapQueryParamFormatter;
import com.garletia.connectivity.rest.commons.api.operation.queryparam.QueryParamFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Builds one HTTP request from a base URI, a path template with {name} placeholders, query
 * parameters, headers and an optional body. Null values are skipped, so optional operation
 * parameters can be passed as they are.
 */
public class RestRequestBuilder {

  /**
   * How repeated query parameters are written.
   */
  public enum QueryParamFormat {
    /**
     * Each constant owns one formatter, which getQueryParams applies to the collected parameters
     * before they are encoded.
     */
    MULTIMAP(new MultimapQueryParamFormatter()), COMMA_SEPARATED(new CommaSeparatedQueryParamFormatter());

    private final QueryParamFormatter formatter;

    QueryParamFormat(QueryParamFormatter formatter) {
      this.formatter = formatter;
    }

    public QueryParamFormatter getFormatter() {
      return formatter;
    }
  }

  private String uri;
  private final HttpConstants.Method method;
  /**
   * A second value for the same name replaces the first; placeholders are filled in insertion
   * order.
   */
  private final Map<String, String> uriParams = new LinkedHashMap<>();
  /**
   * MultiMap keeps every value added under a name, so repeated query parameters and headers are
   * all sent.
   */
  private final MultiMap<String, String> queryParams = new MultiMap<>();
  private final MultiMap<String, String> headers = new MultiMap<>();
  private QueryParamFormat queryParamFormat = QueryParamFormat.MULTIMAP;
  private TypedValue<InputStream> body;
  private StreamingType streamingType = StreamingType.AUTO;

  public RestRequestBuilder(String baseUri, String path, HttpConstants.Method method) {
    this(baseUri, path, method, null);
  }

  /**
   * Custom parameters go in first, so values added later under the same name follow them.
   */
  public RestRequestBuilder(String baseUri, String path, HttpConstants.Method method, RequestParameters parameters) {
    this.uri = join(baseUri, path);
    this.method = method;
    if (parameters != null) {
      addAll(parameters.getCustomQueryParams(), queryParams);
      addAll(parameters.getCustomHeaders(), headers);
    }
  }

  private static void addAll(MultiMap<String, String> from, MultiMap<String, String> to) {
    if (from != null) {
      for (String key : from.keySet()) {
        for (String value : from.getAll(key)) {
          to.put(key, value);
        }
      }
    }
  }

  private static String join(String baseUri, String path) {
    String base = baseUri == null ? "" : baseUri;
    if (path == null || path.isEmpty()) {
      return base;
    }
    if (base.endsWith("/") && path.startsWith("/")) {
      return base + path.substring(1);
    }
    if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
      return base + "/" + path;
    }
    return base + path;
  }

  public RestRequestBuilder setQueryParamFormat(QueryParamFormat format) {
    this.queryParamFormat = format == null ? QueryParamFormat.MULTIMAP : format;
    return this;
  }

  public RestRequestBuilder addUriParam(String name, String value) {
    if (value != null) {
      uriParams.put(name, value);
    }
    return this;
  }

  public RestRequestBuilder addQueryParam(String name, String value) {
    if (value != null) {
      queryParams.put(name, value);
    }
    return this;
  }

  /**
   * Adds a query parameter from a number, boolean or other value, written as text.
   */
  public RestRequestBuilder addQueryParam(String name, Object value) {
    return addQueryParam(name, RestSdkUtils.stringValue(value));
  }

  public RestRequestBuilder addQueryParams(String name, List<String> values) {
    if (values != null) {
      values.forEach(v -> addQueryParam(name, v));
    }
    return this;
  }

  public RestRequestBuilder addHeader(String name, String value) {
    if (value != null) {
      headers.put(name, value);
    }
    return this;
  }

  public RestRequestBuilder addHeaders(String name, List<String> values) {
    if (values != null) {
      values.forEach(v -> addHeader(name, v));
    }
    return this;
  }

  public RestRequestBuilder setBody(TypedValue<InputStream> body, StreamingType streamingType) {
    this.body = body;
    this.streamingType = streamingType == null ? StreamingType.AUTO : streamingType;
    return this;
  }

  public RestRequestBuilder setBody(TypedValue<InputStream> body) {
    return setBody(body, StreamingType.AUTO);
  }

  public HttpConstants.Method getMethod() {
    return method;
  }

  /**
   * The format is applied when the parameters are read, so setQueryParamFormat takes effect
   * whenever it is called before getUri or build.
   */
  public MultiMap<String, String> getQueryParams() {
    return queryParamFormat.getFormatter().format(queryParams);
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public Map<String, String> getUriParams() {
    return uriParams;
  }

  public TypedValue<InputStream> getBody() {
    return body;
  }

  /**
   * The full request URI: the path placeholders filled with their encoded values and the query
   * string appended.
   */
  public String getUri() {
    String resolved = uri;
    // Every occurrence of {name} is replaced by its encoded value; e.g. id "a b/c" turns
    // "/items/{id}" into "/items/a%20b%2Fc". A placeholder with no value stays as written.
    for (Map.Entry<String, String> e : uriParams.entrySet()) {
      resolved = resolved.replace("{" + e.getKey() + "}", encodePath(e.getValue()));
    }
    String query = queryString(getQueryParams());
    if (query.isEmpty()) {
      return resolved;
    }
    // When the path already has a query, '&' is used instead, e.g. "/search?x=1" plus q=a gives
    // "/search?x=1&q=a".
    return resolved + (resolved.contains("?") ? "&" : "?") + query;
  }

  public HttpRequest build() {
    HttpRequestBuilder builder = HttpRequest.builder().uri(getUri()).method(method);
    boolean hasContentType = false;
    for (String name : headers.keySet()) {
      // Names are compared ignoring case, so a "content-type" header set by the caller stops a
      // Content-Type from being taken from the body.
      hasContentType |= "content-type".equalsIgnoreCase(name);
      for (String value : headers.getAll(name)) {
        builder.addHeader(name, value);
      }
    }
    if (body != null && body.getValue() != null) {
      MediaType mediaType = body.getDataType() == null ? null : body.getDataType().getMediaType();
      if (!hasContentType && mediaType != null && !"*".equals(mediaType.getPrimaryType())) {
        builder.addHeader("Content-Type", mediaType.toRfcString());
      }
      // Only ALWAYS sends the stream as it is; AUTO and every other type read the whole body into
      // a byte array, which also closes the stream.
      if (streamingType == StreamingType.ALWAYS) {
        builder.entity(new InputStreamHttpEntity(body.getValue()));
      } else {
        builder.entity(new ByteArrayHttpEntity(readAll(body.getValue())));
      }
    }
    return builder.build();
  }

  private static byte[] readAll(InputStream in) {
    try (InputStream stream = in) {
      return stream.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Example: a map with q=["a b"] and tag=["x","y"] gives "q=a%20b&tag=x&tag=y"; keys keep the
   * map's order.
   */
  static String queryString(MultiMap<String, String> params) {
    List<String> parts = new ArrayList<>();
    for (String key : params.keySet()) {
      for (String value : params.getAll(key)) {
        parts.add(encode(key) + "=" + encode(value));
      }
    }
    return String.join("&", parts);
  }

  private static String encode(String s) {
    // URLEncoder writes spaces as '+'; these are turned into %20, while a literal plus is already
    // %2B and so is left alone.
    return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
  }

  private static String encodePath(String s) {
    // ':' and '@' are allowed in path segments, so they are restored; e.g. "u:p@h" goes into the
    // path unchanged.
    return encode(s).replace("%3A", ":").replace("%40", "@");
  }
}
