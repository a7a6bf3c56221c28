// Stand-in for the Mule HTTP service API: SseFailureContext.
package org.mule.runtime.http.api.sse.client;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/** Why an event stream broke: the error, and the response if there was one. */
public interface SseFailureContext {

  Throwable error();

  HttpResponse response();

  default void stopRetrying() {}
}
