// Stand-in for the Mule extension API: DispatchingRequest.
package org.mule.runtime.extension.api.soap.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** A SOAP envelope to send, with the address to send it to and its transport headers. */
public final class DispatchingRequest {

  private final InputStream content;
  private final String address;
  private final Map<String, String> headers;

  public DispatchingRequest(InputStream content, String address, Map<String, String> headers) {
    this.content = content;
    this.address = address;
    this.headers = headers == null ? Collections.emptyMap()
        : Collections.unmodifiableMap(new LinkedHashMap<>(headers));
  }

  public InputStream getContent() {
    return content;
  }

  public String getAddress() {
    return address;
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
