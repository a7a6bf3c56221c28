/*
 * Source that registers a close callback for its path with the FluxCapacitor in onStart and
 * removes it in onStop. Each close reported to the callback is emitted as a message whose payload
 * holds the close code and reason and whose attributes come from the closed socket's state.
 */
package com.garletia.connectors.ws.internal.source;

import com.garletia.connectors.ws.api.ClosedConnectionEvent;
import com.garletia.connectors.ws.api.WebSocketAttributes;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.server.OnCloseCallback;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Tells each closed socket whose path (base path included) matches the given one, inbound or outbound.
 */
public class CloseConnectionListener extends Source<ClosedConnectionEvent, WebSocketAttributes> {

  @Connection
  private FluxCapacitor fluxCapacitor;

  @Parameter
  @Optional(defaultValue = "/*")
  private String path;

  /**
   * The same instance is kept so onStop unregisters exactly the callback onStart registered.
   */
  private OnCloseCallback onClose;

  @Override
  public void onStart(SourceCallback<ClosedConnectionEvent, WebSocketAttributes> sourceCallback) {
    onClose = (state, code, reason) -> sourceCallback.handle(Result.<ClosedConnectionEvent, WebSocketAttributes>builder()
        .output(new ClosedConnectionEvent(code, reason)).attributes(state.getAttributes()).build());
    fluxCapacitor.registerOnCloseCallback(path, onClose);
  }

  @Override
  public void onStop() {
    // onClose is null when onStart never ran, so there is nothing to unregister.
    if (onClose != null) {
      fluxCapacitor.unregisterOnCloseCallback(path, onClose);
    }
  }
}
