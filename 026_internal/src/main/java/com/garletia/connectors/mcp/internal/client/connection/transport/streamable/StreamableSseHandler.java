/*
 * Wraps an HTTP response that carries a server-sent event stream in an SSE source, decodes each
 * event named "message" as a JSON-RPC message and passes it to the message consumer. A single Mono
 * sink is settled from the stream: an error on connection failure, on a parse failure or when the
 * consumer throws, and success once a JSON-RPC response has arrived. The constructor registers the
 * listener and the failure callback, open() must then be called to start consuming, and close()
 * stops the source.
 */
package com.garletia.connectors.mcp.internal.client.connection.transport.streamable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;

import io.modelcontextprotocol.spec.McpSchema;

import java.util.function.Consumer;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.sse.ServerSentEvent;
import org.mule.runtime.http.api.sse.client.SseListener;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.mule.runtime.http.api.sse.client.SseSourceConfig;
import org.mule.sdk.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reactor.core.publisher.MonoSink;

/**
 * Handles SSE streaming for the Streamable HTTP response.
 */
class StreamableSseHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(StreamableSseHandler.class);

  private final MonoSink<Void> sink;
  private final SseSource sseSource;
  private final Consumer<McpSchema.JSONRPCMessage> onMessage;
  private final Consumer<StreamableSseHandler> onClose;
  private final ObjectMapper objectMapper;

  /**
   * Both the listener and the connection failure callback are registered here, before open() is
   * called, so they are in place when consumption starts.
   */
  public StreamableSseHandler(HttpClient httpClient, MonoSink<Void> sink, HttpResponse response, ObjectMapper objectMapper,
                              Consumer<McpSchema.JSONRPCMessage> onMessage,
                              Consumer<StreamableSseHandler> onClose) {
    this.sink = sink;
    this.objectMapper = objectMapper;
    this.onMessage = onMessage;
    this.onClose = onClose;
    sseSource = httpClient.sseSource(SseSourceConfig.fromResponse(response).build());
    sseSource.register(onMessage());
    sseSource
        .doOnConnectionFailure(ctx -> sink.error(new ConnectionException("Connection error consuming SSE response",
                                                                         ctx.error())));
  }

  public void open() {
    sseSource.open();
  }

  /**
   * Failures while closing are logged, not thrown, so a caller closing several handlers in turn is
   * not stopped by one of them.
   */
  public void close() {
    try {
      sseSource.close();
    } catch (Exception e) {
      LOGGER.error("Error while closing SSE source", e);
    }
  }

  private SseListener onMessage() {
    return new SseListener() {

      @Override
      public void onEvent(ServerSentEvent event) {
        // Events with any other name are logged and skipped without settling the sink, so the
        // stream keeps waiting for later events.
        if (!"message".equals(event.getName())) {
          LOGGER.error("Received unexpected SSE event type: {}", event.getName());
          return;
        }

        McpSchema.JSONRPCMessage message;
        try {
          message = McpSchema.deserializeJsonRpcMessage(objectMapper, event.getData());
        } catch (Exception e) {
          // A malformed event fails the sink and closes the source, so no further events from this
          // stream are processed.
          sink.error(new ModuleException("Could not read or parse server sent event", McpErrorTypes.PARSE_ERROR, e));
          close();
          return;
        }

        try {
          onMessage.accept(message);
        } catch (Exception e) {
          sink.error(e);
          close();
        } finally {
          // A response completes the sink, while requests and notifications leave it open for more
          // events on the same stream.
          if (message instanceof McpSchema.JSONRPCResponse) { // Streams are closed after a response is sent
            sink.success();
          }
        }
      }

      @Override
      public void onClose() {
        // Hands this handler to the owner's close callback so the owner can stop tracking it.
        onClose.accept(StreamableSseHandler.this);
      }
    };
  }
}
