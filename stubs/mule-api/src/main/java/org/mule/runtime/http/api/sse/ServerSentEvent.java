// Stand-in for the Mule HTTP service API: ServerSentEvent.
package org.mule.runtime.http.api.sse;

import java.util.Optional;
import java.util.OptionalLong;

/** One event read from a text/event-stream. */
public final class ServerSentEvent {

  private final String name;
  private final String data;
  private final String id;
  private final Long retryDelay;

  public ServerSentEvent(String name, String data, String id, Long retryDelay) {
    this.name = name == null ? "message" : name;
    this.data = data;
    this.id = id;
    this.retryDelay = retryDelay;
  }

  public String getName() {
    return name;
  }

  public String getData() {
    return data;
  }

  public Optional<String> getId() {
    return Optional.ofNullable(id);
  }

  public OptionalLong getRetryDelay() {
    return retryDelay == null ? OptionalLong.empty() : OptionalLong.of(retryDelay);
  }

  @Override
  public String toString() {
    return "event: " + name + ", data: " + data;
  }
}
