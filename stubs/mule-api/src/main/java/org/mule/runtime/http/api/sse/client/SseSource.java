// Stand-in for the Mule HTTP service API: SseSource.
package org.mule.runtime.http.api.sse.client;

import java.util.function.Consumer;

/** A client-side event stream: listeners get each event once {@link #open()} is called. */
public interface SseSource extends AutoCloseable {

  void register(SseListener listener);

  void register(String eventName, SseListener listener);

  void doOnConnectionFailure(Consumer<SseFailureContext> onConnectionFailure);

  void open();

  @Override
  void close();
}
