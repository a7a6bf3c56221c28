// Stand-in for the Mule SOAP client API: TransportRequest.
package org.mule.soap.api.transport;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/** What a transport sends: the envelope, the address and the transport headers. */
public class TransportRequest {
  private final InputStream content;
  private final String address;
  private final Map<String, String> headers;

  public TransportRequest(InputStream content, String address, Map<String, String> headers) {
    this.content = content;
    this.address = address;
    this.headers = headers == null ? Collections.emptyMap() : headers;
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
}
