// Stand-in for the Mule HTTP service API: SseResponseCustomizer.
package org.mule.runtime.http.api.sse.server;

/** Lets a handler set headers and status of the response that carries an event stream. */
public interface SseResponseCustomizer {

  SseResponseCustomizer addResponseHeader(String name, String value);

  default SseResponseCustomizer setStatusCode(int statusCode) {
    return this;
  }
}
