// Stand-in for the Mule HTTP service API: SseClient.
package org.mule.runtime.http.api.sse.server;

import java.io.IOException;
import java.util.function.Consumer;

/** A client connected to an event stream this server sends. */
public interface SseClient extends AutoCloseable {

  void sendEvent(String name, String data, String id, Long retryDelay) throws IOException;

  default void sendEvent(String name, String data, String id) throws IOException {
    sendEvent(name, data, id, null);
  }

  default void sendEvent(String name, String data) throws IOException {
    sendEvent(name, data, null, null);
  }

  default void sendEvent(String data) throws IOException {
    sendEvent(null, data, null, null);
  }

  void sendComment(String comment);

  void onClose(Consumer<Throwable> callback);

  String getClientId();

  @Override
  void close() throws IOException;
}
