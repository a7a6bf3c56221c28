// Stand-in for the Mule HTTP service API: HttpRequestBuilder.
package org.mule.runtime.http.api.domain.message.request;

import java.net.URI;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants.Method;
import org.mule.runtime.http.api.domain.HttpProtocol;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.BaseHttpMessage;
import org.mule.runtime.http.api.domain.message.HttpMessageBuilder;

/** Builds an {@link HttpRequest}; the query params are kept apart from the URI until sent. */
public final class HttpRequestBuilder extends HttpMessageBuilder<HttpRequestBuilder, HttpRequest> {

  private URI uri;
  private String method = "GET";
  private HttpProtocol protocol = HttpProtocol.HTTP_1_1;
  private MultiMap<String, String> queryParams = new MultiMap<>();

  public HttpRequestBuilder() {}

  public HttpRequestBuilder uri(String uri) {
    this.uri = URI.create(uri);
    return this;
  }

  public HttpRequestBuilder uri(URI uri) {
    this.uri = uri;
    return this;
  }

  public HttpRequestBuilder method(String method) {
    this.method = method;
    return this;
  }

  public HttpRequestBuilder method(Method method) {
    this.method = method.name();
    return this;
  }

  public HttpRequestBuilder protocol(HttpProtocol protocol) {
    this.protocol = protocol;
    return this;
  }

  public HttpRequestBuilder queryParams(MultiMap<String, String> queryParams) {
    MultiMap<String, String> copy = new MultiMap<>();
    if (queryParams != null) {
      queryParams.entryList().forEach(e -> copy.put(e.getKey(), e.getValue()));
    }
    this.queryParams = copy;
    return this;
  }

  public HttpRequestBuilder addQueryParam(String name, String value) {
    queryParams.put(name, value);
    return this;
  }

  public URI getUri() {
    return uri;
  }

  public String getMethod() {
    return method;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  @Override
  public HttpRequest build() {
    if (uri == null) {
      throw new IllegalStateException("URI must be specified to create an HTTP request");
    }
    return new DefaultRequest(uri, method, protocol, queryParams, headers, entity);
  }

  private static final class DefaultRequest extends BaseHttpMessage implements HttpRequest {

    private final URI uri;
    private final String method;
    private final HttpProtocol protocol;
    private final MultiMap<String, String> queryParams;

    DefaultRequest(URI uri, String method, HttpProtocol protocol, MultiMap<String, String> queryParams,
                   MultiMap<String, String> headers, HttpEntity entity) {
      super(headers, entity);
      this.uri = uri;
      this.method = method;
      this.protocol = protocol;
      MultiMap<String, String> copy = new MultiMap<>();
      queryParams.entryList().forEach(e -> copy.put(e.getKey(), e.getValue()));
      this.queryParams = copy;
    }

    @Override
    public HttpProtocol getProtocol() {
      return protocol;
    }

    @Override
    public String getPath() {
      return uri.getPath() == null ? "" : uri.getPath();
    }

    @Override
    public String getMethod() {
      return method;
    }

    @Override
    public URI getUri() {
      return uri;
    }

    @Override
    public MultiMap<String, String> getQueryParams() {
      return queryParams;
    }

    @Override
    public String toString() {
      return method + " " + uri;
    }
  }
}
