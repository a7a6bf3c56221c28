// Stand-in for the Mule HTTP service API: BaseHttpMessage.
package org.mule.runtime.http.api.domain.message;

import java.util.ArrayList;
import java.util.Collection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.CaseInsensitiveMultiMap;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;

/** Headers and entity shared by requests and responses; header names match regardless of case. */
public abstract class BaseHttpMessage implements HttpMessage {

  private final CaseInsensitiveMultiMap headers;
  private final HttpEntity entity;

  protected BaseHttpMessage(MultiMap<String, String> headers, HttpEntity entity) {
    this.headers = new CaseInsensitiveMultiMap(headers);
    this.entity = entity == null ? new EmptyHttpEntity() : entity;
  }

  @Override
  public Collection<String> getHeaderNames() {
    return new ArrayList<>(headers.keySet());
  }

  @Override
  public boolean containsHeader(String headerName) {
    return headers.containsKey(headerName);
  }

  @Override
  public String getHeaderValue(String headerName) {
    Collection<String> values = headers.getAll(headerName);
    return values.isEmpty() ? null : values.iterator().next();
  }

  @Override
  public String getHeaderValueIgnoreCase(String headerName) {
    return getHeaderValue(headerName);
  }

  @Override
  public Collection<String> getHeaderValues(String headerName) {
    return new ArrayList<>(headers.getAll(headerName));
  }

  @Override
  public Collection<String> getHeaderValuesIgnoreCase(String headerName) {
    return getHeaderValues(headerName);
  }

  @Override
  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  @Override
  public HttpEntity getEntity() {
    return entity;
  }
}
