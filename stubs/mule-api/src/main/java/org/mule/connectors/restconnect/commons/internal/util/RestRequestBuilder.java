// Stand-in for the Mule REST Connect commons: RestRequestBuilder.
package org.mule.connectors.restconnect.commons.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.mule.connectors.restconnect.commons.api.configuration.StreamingType;
import org.mule.connectors.restconnect.commons.api.operation.RequestParameters;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.HttpConstants;

/** Builds a REST request: base URI and path, method, headers, query parameters and body. */
public class RestRequestBuilder {
  /** How a query parameter with several values is written. */
  public enum QueryParamFormat {
    /** {@code a=1&a=2} */
    MULTIMAP,
    /** {@code a=1,2} */
    COMMA_SEPARATED
  }

  private final String baseUri;
  private final String path;
  private final HttpConstants.Method method;
  private final Map<String, List<String>> headers = new LinkedHashMap<>();
  private final Map<String, List<String>> queryParams = new LinkedHashMap<>();
  private QueryParamFormat queryParamFormat = QueryParamFormat.MULTIMAP;
  private InputStream body;
  private StreamingType streamingType = StreamingType.AUTO;

  public RestRequestBuilder(String baseUri, String path, HttpConstants.Method method, RequestParameters parameters) {
    this.baseUri = baseUri;
    this.path = path;
    this.method = method;
    if (parameters != null) {
      parameters.getCustomHeaders().forEach(this::addHeader);
      parameters.getCustomQueryParams().forEach(this::addQueryParam);
    }
  }

  public RestRequestBuilder setQueryParamFormat(QueryParamFormat format) {
    this.queryParamFormat = format;
    return this;
  }

  /** Adds the header; a null value adds nothing. */
  public RestRequestBuilder addHeader(String name, String value) {
    if (name != null && value != null) {
      headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
    return this;
  }

  /** Adds the query parameter; a null value adds nothing. */
  public RestRequestBuilder addQueryParam(String name, String value) {
    if (name != null && value != null) {
      queryParams.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
    return this;
  }

  public RestRequestBuilder setBody(TypedValue<InputStream> content, StreamingType streamingType) {
    this.body = content == null ? null : content.getValue();
    this.streamingType = streamingType == null ? StreamingType.AUTO : streamingType;
    return this;
  }

  public HttpConstants.Method getMethod() {
    return method;
  }

  public String getUrl() {
    StringBuilder url = new StringBuilder(baseUri == null ? "" : baseUri.replaceAll("/+$", ""));
    url.append(path == null ? "" : path.startsWith("/") ? path : "/" + path);
    List<String> pairs = new ArrayList<>();
    queryParams.forEach((name, values) -> {
      if (queryParamFormat == QueryParamFormat.COMMA_SEPARATED) {
        pairs.add(encode(name) + "=" + encode(String.join(",", values)));
      } else {
        values.forEach(v -> pairs.add(encode(name) + "=" + encode(v)));
      }
    });
    if (!pairs.isEmpty()) {
      url.append(url.indexOf("?") < 0 ? "?" : "&").append(String.join("&", pairs));
    }
    return url.toString();
  }

  /** The request, with the response timeout (0 or less: none). */
  public HttpRequest build(int responseTimeoutMillis) {
    HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(getUrl()));
    headers.forEach((name, values) -> values.forEach(v -> {
      if (!"content-length".equalsIgnoreCase(name) && !"host".equalsIgnoreCase(name)) {
        builder.header(name, v);
      }
    }));
    if (responseTimeoutMillis > 0) {
      builder.timeout(Duration.ofMillis(responseTimeoutMillis));
    }
    builder.method(method.name(), publisher());
    return builder.build();
  }

  private HttpRequest.BodyPublisher publisher() {
    if (body == null) {
      return HttpRequest.BodyPublishers.noBody();
    }
    if (streamingType == StreamingType.ALWAYS) {
      InputStream in = body;
      return HttpRequest.BodyPublishers.ofInputStream(() -> in);
    }
    try {
      byte[] bytes = body.readAllBytes();
      return HttpRequest.BodyPublishers.ofByteArray(bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static String encode(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
  }
}
