package com.garletia.connectors.mcp.api.server;

/**
 * How the server answers a request: as an SSE stream or as one JSON body.
 */
public enum StreamableMimeType {
  /**
   * SSE answers as text/event-stream, JSON as a single application/json body.
   */
  SSE, JSON
}
