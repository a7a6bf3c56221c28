/*
 * Turns each message received on outbound sockets under one path into a flow event. onStart
 * resolves the configured path against the client's base path, stores the result in fullPath and
 * registers a handler under that key with the shared outbound listener. onStop removes the handler
 * by the same key. Each message is passed to the source callback as its content stream, the
 * content's media type and the socket attributes.
 */
package com.garletia.connectors.ws.internal.source;

import com.garletia.connectors.ws.api.WebSocketAttributes;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.util.WebSocketUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Receives the messages of the outbound sockets opened on a path (below the client settings' base path).
 */
public class OutboundSocketMessageListener extends Source<InputStream, WebSocketAttributes> {

  @Config
  private WebSocketsConnector config;

  @Connection
  private FluxCapacitor fluxCapacitor;

  @Parameter
  private String path;

  private String fullPath;

  @Override
  public void onStart(SourceCallback<InputStream, WebSocketAttributes> sourceCallback) {
    // fullPath is kept in a field because onStop must unregister with exactly the key registered
    // here.
    fullPath = WebSocketUtils.resolveFullPath(fluxCapacitor.unsafeGetWebSocketClient(config).getSettings().getBasePath(), path);
    fluxCapacitor.getOutboundSocketListener().addMessageHandler(fullPath, (socket, attributes, content) -> sourceCallback
        .handle(Result.<InputStream, WebSocketAttributes>builder().output(content.getValue())
            .mediaType(content.getDataType().getMediaType()).attributes(attributes).build()));
  }

  @Override
  public void onStop() {
    // fullPath is still null when onStart threw before assigning it, or never ran, and then
    // nothing was registered.
    if (fullPath != null) {
      fluxCapacitor.getOutboundSocketListener().removeMessageHandler(fullPath);
    }
  }
}
