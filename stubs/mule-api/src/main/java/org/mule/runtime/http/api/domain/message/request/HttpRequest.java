// Stand-in for the Mule HTTP service API: HttpRequest.
package org.mule.runtime.http.api.domain.message.request;

import java.net.URI;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.HttpProtocol;
import org.mule.runtime.http.api.domain.message.HttpMessage;

public interface HttpRequest extends HttpMessage {

  static HttpRequestBuilder builder() {
    return new HttpRequestBuilder();
  }

  /**
   * This stub ignores preserveHeaderCase; the library passes it to the builder it returns.
   */
  static HttpRequestBuilder builder(boolean preserveHeaderCase) {
    return new HttpRequestBuilder();
  }

  HttpProtocol getProtocol();

  String getPath();

  String getMethod();

  URI getUri();

  MultiMap<String, String> getQueryParams();
}
