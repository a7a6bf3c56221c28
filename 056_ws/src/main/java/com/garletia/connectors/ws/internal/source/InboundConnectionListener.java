/*
 * Source that in onStart gets the ForwardingWebSocketHandler for its path from the config and
 * connection, then adds a listener emitting one message per new inbound socket, with its
 * attributes and no payload. onStop removes that same listener from the handler, so handler and
 * listener are kept in fields between the two calls.
 */
package com.garletia.connectors.ws.internal.source;

import com.garletia.connectors.ws.api.InboundWebSocketAttributes;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.server.ForwardingWebSocketHandler;

import java.util.function.Consumer;

import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Tells each new inbound socket on a path (below the listener's base path), with its attributes.
 */
public class InboundConnectionListener extends Source<Void, InboundWebSocketAttributes> {

  @Config
  private WebSocketsConnector config;

  @Connection
  private FluxCapacitor fluxCapacitor;

  @Parameter
  private String path;

  private ForwardingWebSocketHandler handler;
  private Consumer<InboundWebSocketAttributes> listener;

  @Override
  public void onStart(SourceCallback<Void, InboundWebSocketAttributes> sourceCallback) {
    listener = attributes -> sourceCallback.handle(Result.<Void, InboundWebSocketAttributes>builder().attributes(attributes).build());
    // The handler for this path is obtained before the listener is added to it.
    handler = ForwardingWebSocketHandler.forPath(config, fluxCapacitor, path);
    handler.addConnectionListener(listener);
  }

  @Override
  public void onStop() {
    // handler is null when onStart never ran, so there is nothing to remove.
    if (handler != null) {
      handler.removeConnectionListener(listener);
    }
  }
}
