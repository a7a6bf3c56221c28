// Stand-in for the Mule HTTP service API: HttpMessage.
package org.mule.runtime.http.api.domain.message;

import java.util.Collection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.entity.HttpEntity;

public interface HttpMessage {

  Collection<String> getHeaderNames();

  boolean containsHeader(String headerName);

  String getHeaderValue(String headerName);

  String getHeaderValueIgnoreCase(String headerName);

  Collection<String> getHeaderValues(String headerName);

  Collection<String> getHeaderValuesIgnoreCase(String headerName);

  MultiMap<String, String> getHeaders();

  HttpEntity getEntity();
}
