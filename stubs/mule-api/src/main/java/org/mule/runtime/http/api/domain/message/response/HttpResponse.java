// Stand-in for the Mule HTTP service API: HttpResponse.
package org.mule.runtime.http.api.domain.message.response;

import org.mule.runtime.http.api.domain.message.HttpMessage;

public interface HttpResponse extends HttpMessage {

  static HttpResponseBuilder builder() {
    return new HttpResponseBuilder();
  }

  static HttpResponseBuilder builder(HttpResponse original) {
    return new HttpResponseBuilder(original);
  }

  int getStatusCode();

  String getReasonPhrase();
}
