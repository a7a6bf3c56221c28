package com.garletia.connectors.mcp.internal.server.connection.observer;

/**
 * Told of each JSON-RPC request the server transport receives, before it is handled.
 */
@FunctionalInterface
public interface RequestObserver {

  /**
   * Returns nothing, so an observer can record a request but not refuse it.
   */
  void onRequest(InboundRequestContext context);
}
