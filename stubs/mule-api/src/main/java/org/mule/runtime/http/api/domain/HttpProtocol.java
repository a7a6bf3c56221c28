// Stand-in for the Mule HTTP service API: HttpProtocol.
package org.mule.runtime.http.api.domain;

public enum HttpProtocol {

  HTTP_0_9("HTTP/0.9"), HTTP_1_0("HTTP/1.0"), HTTP_1_1("HTTP/1.1"), HTTP_2("HTTP/2");

  private final String text;

  HttpProtocol(String text) {
    this.text = text;
  }

  public String asString() {
    return text;
  }

  public static HttpProtocol valueOfProtocolString(String text) {
    for (HttpProtocol p : values()) {
      if (p.text.equalsIgnoreCase(text)) {
        return p;
      }
    }
    throw new IllegalArgumentException("Unknown HTTP protocol: " + text);
  }
}
