// Stand-in for the Mule HTTP service API: WebSocket.
package org.mule.runtime.http.api.ws;

import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;

/** One open WebSocket, inbound (accepted by a server) or outbound (opened by a client). */
public interface WebSocket {

  enum WebSocketType {
    INBOUND, OUTBOUND
  }

  String getId();

  WebSocketType getType();

  WebSocketProtocol getProtocol();

  URI getUri();

  List<String> getGroups();

  void addGroup(String group);

  void removeGroup(String group);

  CompletableFuture<Void> send(InputStream content, MediaType mediaType);

  CompletableFuture<Void> sendFrame(byte[] frameBytes);

  byte[] toTextFrame(String data, boolean last);

  byte[] toBinaryFrame(byte[] data, boolean last);

  CompletableFuture<Void> close(WebSocketCloseCode code, String reason);

  boolean isClosed();

  boolean isConnected();

  default boolean supportsReconnection() {
    return false;
  }

  default CompletableFuture<WebSocket> reconnect(RetryPolicyTemplate retryPolicyTemplate, Scheduler scheduler) {
    CompletableFuture<WebSocket> future = new CompletableFuture<>();
    future.completeExceptionally(new UnsupportedOperationException("WebSocket " + getId() + " cannot reconnect"));
    return future;
  }
}
