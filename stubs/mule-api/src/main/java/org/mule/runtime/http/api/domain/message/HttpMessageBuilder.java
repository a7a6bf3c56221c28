// Stand-in for the Mule HTTP service API: HttpMessageBuilder.
package org.mule.runtime.http.api.domain.message;

import java.util.Collection;
import java.util.Optional;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.CaseInsensitiveMultiMap;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;

/** Common part of the request and response builders. */
public abstract class HttpMessageBuilder<B extends HttpMessageBuilder<B, M>, M extends HttpMessage> {

  protected CaseInsensitiveMultiMap headers = new CaseInsensitiveMultiMap();
  protected HttpEntity entity = new EmptyHttpEntity();

  @SuppressWarnings("unchecked")
  protected B self() {
    return (B) this;
  }

  public B headers(MultiMap<String, String> headersMap) {
    headers = new CaseInsensitiveMultiMap(headersMap);
    return self();
  }

  public B addHeader(String name, String value) {
    headers.put(name, value);
    return self();
  }

  public B addHeaders(String name, Collection<String> values) {
    values.forEach(v -> headers.put(name, v));
    return self();
  }

  public B removeHeader(String name) {
    headers.remove(name);
    return self();
  }

  public B entity(HttpEntity entity) {
    this.entity = entity;
    return self();
  }

  public Optional<String> getHeaderValue(String name) {
    Collection<String> values = headers.getAll(name);
    return values.isEmpty() ? Optional.empty() : Optional.of(values.iterator().next());
  }

  public Collection<String> getHeaderValues(String name) {
    return headers.getAll(name);
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public HttpEntity getEntity() {
    return entity;
  }

  public abstract M build();
}
