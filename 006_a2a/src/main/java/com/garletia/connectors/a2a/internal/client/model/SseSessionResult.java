package com.garletia.connectors.a2a.internal.client.model;

import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;

import io.a2a.spec.StreamingEventKind;

import java.util.List;

/**
 * Result of processing an SSE session.
 *
 * @param events the collected streaming events
 * @param originalAttributes the response attributes from connection establishment
 * @param finalEventFound whether a final event was found in the stream
 */
public record SseSessionResult(List<StreamingEventKind> events,
                               ResponseAttributes originalAttributes,
                               boolean finalEventFound) {
}
