// Stand-in for the Mule extension API: DispatchingResponse.
package org.mule.runtime.extension.api.soap.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** The raw response to a dispatched SOAP request: its content and transport headers. */
public final class DispatchingResponse {

  private final InputStream content;
  private final Map<String, String> headers;

  public DispatchingResponse(InputStream content, Map<String, String> headers) {
    this.content = content;
    this.headers = headers == null ? Collections.emptyMap()
        : Collections.unmodifiableMap(new LinkedHashMap<>(headers));
  }

  public InputStream getContent() {
    return content;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public Optional<String> getHeader(String name) {
    return headers.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(name))
        .map(Map.Entry::getValue).findFirst();
  }

  /** The Content-Type header, if set. */
  public Optional<String> getContentType() {
    return getHeader("Content-Type");
  }
}
