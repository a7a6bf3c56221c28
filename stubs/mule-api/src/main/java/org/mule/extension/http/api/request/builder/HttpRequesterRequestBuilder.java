// Stand-in for the Mule HTTP connector API: HttpRequesterRequestBuilder.
package org.mule.extension.http.api.request.builder;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.extension.http.internal.request.HttpRequesterConfig;
import org.mule.extension.http.internal.request.UriUtils;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/** The parts of an outbound request: body, headers, URI parameters and query parameters. */
public class HttpRequesterRequestBuilder {

  private TypedValue<Object> body;
  private MultiMap<String, String> headers = new MultiMap<>();
  private Map<String, String> uriParams = new HashMap<>();
  private MultiMap<String, String> queryParams = new MultiMap<>();

  public static Builder builder() {
    return new Builder();
  }

  public TypedValue<Object> getBody() {
    return body;
  }

  public void setBody(TypedValue<Object> body) {
    this.body = body;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public void setHeaders(MultiMap<String, String> headers) {
    this.headers = headers != null ? headers : new MultiMap<>();
  }

  public Map<String, String> getUriParams() {
    return uriParams;
  }

  public void setUriParams(Map<String, String> uriParams) {
    this.uriParams = uriParams != null ? uriParams : new HashMap<>();
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  public void setQueryParams(MultiMap<String, String> queryParams) {
    this.queryParams = queryParams != null ? queryParams : new MultiMap<>();
  }

  /** Replaces each "{name}" in the path with its URI parameter. */
  public String replaceUriParams(String path) {
    return UriUtils.replaceUriParams(path, uriParams);
  }

  /**
   * A request builder holding the config's default headers and query parameters, then these
   * headers and query parameters, and the body as entity (with its media type as Content-Type
   * when no such header is given).
   */
  public HttpRequestBuilder toHttpRequestBuilder(HttpRequesterConfig config) {
    HttpRequestBuilder builder = HttpRequest.builder();
    if (config != null) {
      config.getDefaultHeaders().forEach(e -> {
        if (headers.get(e.getKey()) == null) {
          builder.addHeader(e.getKey(), e.getValue());
        }
      });
      config.getDefaultQueryParams().forEach(e -> {
        if (queryParams.get(e.getKey()) == null) {
          builder.addQueryParam(e.getKey(), e.getValue());
        }
      });
    }
    headers.entryList().forEach(e -> builder.addHeader(e.getKey(), e.getValue()));
    queryParams.entryList().forEach(e -> builder.addQueryParam(e.getKey(), e.getValue()));
    if (body != null && body.getValue() != null && headers.get("Content-Type") == null
        && headers.get("content-type") == null && body.getDataType() != null && body.getDataType().getMediaType() != null) {
      String type = body.getDataType().getMediaType().toRfcString();
      if (!type.startsWith("*/*")) {
        builder.addHeader("Content-Type", type);
      }
    }
    builder.entity(toEntity(body));
    return builder;
  }

  private static HttpEntity toEntity(TypedValue<Object> body) {
    Object value = body != null ? body.getValue() : null;
    if (value == null) {
      return new ByteArrayHttpEntity(new byte[0]);
    }
    if (value instanceof byte[]) {
      return new ByteArrayHttpEntity((byte[]) value);
    }
    if (value instanceof CursorStreamProvider) {
      return new InputStreamHttpEntity(((CursorStreamProvider) value).openCursor());
    }
    if (value instanceof InputStream) {
      return new InputStreamHttpEntity((InputStream) value);
    }
    Charset charset = StandardCharsets.UTF_8;
    if (body.getDataType() != null && body.getDataType().getMediaType() != null) {
      MediaType mediaType = body.getDataType().getMediaType();
      charset = mediaType.getCharset().orElse(StandardCharsets.UTF_8);
    }
    return new ByteArrayHttpEntity(value.toString().getBytes(charset));
  }

  /** Fills a request builder part by part. */
  public static class Builder {

    private final HttpRequesterRequestBuilder built = new HttpRequesterRequestBuilder();

    public Builder withBody(TypedValue<Object> body) {
      built.setBody(body);
      return this;
    }

    public Builder withHeaders(MultiMap<String, String> headers) {
      built.setHeaders(headers);
      return this;
    }

    public Builder withUriParams(Map<String, String> uriParams) {
      built.setUriParams(uriParams);
      return this;
    }

    public Builder withQueryParams(MultiMap<String, String> queryParams) {
      built.setQueryParams(queryParams);
      return this;
    }

    public HttpRequesterRequestBuilder build() {
      return built;
    }
  }
}
