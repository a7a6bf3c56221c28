// Stand-in for the Mule HTTP connector API: HttpResponseAttributes.
package org.mule.extension.http.api;

import org.mule.runtime.api.util.MultiMap;

/** Attributes of an HTTP response: status code, reason phrase and headers. */
public class HttpResponseAttributes extends HttpAttributes {

  private static final long serialVersionUID = 1L;

  private final int statusCode;
  private final String reasonPhrase;

  public HttpResponseAttributes(int statusCode, String reasonPhrase, MultiMap<String, String> headers) {
    super(headers);
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(getClass().getName()).append(System.lineSeparator()).append("{").append(System.lineSeparator());
    builder.append(TAB).append("Status Code=").append(statusCode).append(System.lineSeparator());
    builder.append(TAB).append("Reason Phrase=").append(reasonPhrase).append(System.lineSeparator());
    buildMapToString(headers, "Headers", headers.entryList().stream(), builder).append(System.lineSeparator());
    return builder.append("}").toString();
  }
}
