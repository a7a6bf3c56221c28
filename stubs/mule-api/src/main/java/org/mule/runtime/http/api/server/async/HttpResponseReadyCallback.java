// Stand-in for the Mule HTTP service API: HttpResponseReadyCallback.
package org.mule.runtime.http.api.server.async;

import java.io.Writer;
import java.nio.charset.Charset;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.runtime.http.api.sse.server.SseClientConfig;

/** Lets a request handler answer, at once or later. */
public interface HttpResponseReadyCallback {

  void responseReady(HttpResponse response, ResponseStatusCallback responseStatusCallback);

  default Writer startResponse(HttpResponse response, ResponseStatusCallback responseStatusCallback, Charset encoding) {
    throw new UnsupportedOperationException("Streamed responses are not supported here");
  }

  default SseClient startSseResponse(SseClientConfig config) {
    throw new UnsupportedOperationException("Server-sent events are not supported here");
  }
}
