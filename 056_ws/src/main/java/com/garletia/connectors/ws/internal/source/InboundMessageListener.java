/*
 * Source that in onStart gets the ForwardingWebSocketHandler for its path and adds a listener
 * turning each inbound message into a flow message, with the socket's attributes. onStop removes
 * the same listener from that handler, so both are kept in fields between the two calls.
 */
package com.garletia.connectors.ws.internal.source;

import com.garletia.connectors.ws.api.InboundWebSocketAttributes;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.server.ForwardingWebSocketHandler;

import java.io.InputStream;
import java.util.function.BiConsumer;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Receives the messages of the inbound sockets on a path (below the listener's base path).
 */
public class InboundMessageListener extends Source<InputStream, InboundWebSocketAttributes> {

  @Config
  private WebSocketsConnector config;

  @Connection
  private FluxCapacitor fluxCapacitor;

  @Parameter
  private String path;

  private ForwardingWebSocketHandler handler;
  private BiConsumer<InboundWebSocketAttributes, TypedValue<InputStream>> listener;

  @Override
  public void onStart(SourceCallback<InputStream, InboundWebSocketAttributes> sourceCallback) {
    // The payload is the message stream itself, and its media type is copied from the content's
    // data type so the flow sees the type the message came with.
    listener = (attributes, content) -> sourceCallback.handle(Result.<InputStream, InboundWebSocketAttributes>builder()
        .output(content.getValue()).mediaType(content.getDataType().getMediaType()).attributes(attributes).build());
    // The handler for this path is obtained before the listener is added to it.
    handler = ForwardingWebSocketHandler.forPath(config, fluxCapacitor, path);
    handler.addMessageListener(listener);
  }

  @Override
  public void onStop() {
    // handler is null when onStart never ran, so there is nothing to remove.
    if (handler != null) {
      handler.removeMessageListener(listener);
    }
  }
}
