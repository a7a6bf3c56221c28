// Stand-in for the Mule REST Connect commons: HttpResponseAttributes.
package org.mule.connectors.restconnect.commons.api.operation;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What an HTTP response said besides its body: the status, its reason and the headers. */
public class HttpResponseAttributes implements Serializable {
  private final int statusCode;
  private final String reasonPhrase;
  private final Map<String, List<String>> headers;

  public HttpResponseAttributes(int statusCode, String reasonPhrase, Map<String, List<String>> headers) {
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
    this.headers = headers == null ? Collections.emptyMap() : headers;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  public Map<String, List<String>> getHeaders() {
    return headers;
  }

  @Override
  public String toString() {
    return "HttpResponseAttributes{statusCode=" + statusCode + ", reasonPhrase=" + reasonPhrase + ", headers=" + headers + "}";
  }
}
