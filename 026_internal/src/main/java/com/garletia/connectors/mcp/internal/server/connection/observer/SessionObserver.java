package com.garletia.connectors.mcp.internal.server.connection.observer;

import java.util.concurrent.CompletableFuture;

/**
 * Decides on each new session; the future completes with the request, rejected or not.
 */
@FunctionalInterface
public interface SessionObserver {

  /**
   * The outcome travels in the returned request: a rejected status and message, or none.
   */
  CompletableFuture<InternalNewSessionRequest> onNewSessionRequest(InternalNewSessionRequest request);
}
