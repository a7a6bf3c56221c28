package com.garletia.connectors.a2a.internal.client.model;

import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;

import org.mule.runtime.http.api.sse.client.SseSource;

/**
 * Result of establishing an SSE connection.
 *
 * @param sseSource the SSE source for reading events
 * @param responseAttributes the HTTP response attributes from connection establishment
 */
public record SseConnectionResult(SseSource sseSource, ResponseAttributes responseAttributes) {
}
