// Stand-in for the Mule HTTP service API: SseListener.
package org.mule.runtime.http.api.sse.client;

import org.mule.runtime.http.api.sse.ServerSentEvent;

@FunctionalInterface
public interface SseListener {

  void onEvent(ServerSentEvent event);

  default void onClose() {}
}
