// Stand-in for the Mule SOAP client API: TransportResponse.
package org.mule.soap.api.transport;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/** What a transport got back: the content, the headers and any other data of the transport. */
public class TransportResponse {
  private final InputStream content;
  private final Map<String, String> headers;
  private final Map<String, String> additionalData;

  public TransportResponse(InputStream content, Map<String, String> headers, Map<String, String> additionalData) {
    this.content = content;
    this.headers = headers == null ? Collections.emptyMap() : headers;
    this.additionalData = additionalData == null ? Collections.emptyMap() : additionalData;
  }

  public InputStream getContent() {
    return content;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  /** The header of that name, case ignored. */
  public Optional<String> getHeader(String name) {
    for (Map.Entry<String, String> e : headers.entrySet()) {
      if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
        return Optional.ofNullable(e.getValue());
      }
    }
    return Optional.empty();
  }

  public Map<String, String> getAdditionalTransportData() {
    return additionalData;
  }
}
