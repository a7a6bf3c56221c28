package com.garletia.connectors.ws.internal.client;

import com.garletia.connectors.ws.api.WebSocketAttributes;
import com.garletia.connectors.ws.api.client.WebSocketClientSettings;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.connection.OutboundSocketListener;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.Preconditions;
import org.mule.runtime.http.api.client.ws.WebSocketCallback;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link WebSocketCallback} for outbound sockets, which relies on:
 * <ul>
 * <li>A {@link FluxCapacitor}
 * <li>A {@link OutboundSocketListener}
 * <li>A {@link HttpRequest}
 * <li>A collection of groups
 * <li>A {@link WebSocketClientSettings}
 * </ul>
 * <p>
 * Closed sockets are notified to the {@link FluxCapacitor}, and received messages are dispatched to the
 * {@link OutboundSocketMessageHandler} registered for the socket's path, if any.
 * <p>
 * The {@link #onConnect(WebSocket)} method produces a {@link WebSocketAttributes} out of the new socket, which becomes
 * available through {@link #getSocketAttributes()}.
 */
public class OutboundSocketCallback implements WebSocketCallback {

  /**
   * Debug output is guarded by isDebugEnabled so the URI string is only built when it will be
   * logged.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(OutboundSocketCallback.class);

  private final FluxCapacitor fluxCapacitor;
  private final OutboundSocketListener outboundSocketListener;
  private final HttpRequest request;
  private final List<String> defaultGroups;
  private final WebSocketClientSettings settings;

  /**
   * Stays null until onConnect runs, so messages delivered before that are handled with null
   * attributes.
   */
  private WebSocketAttributes attributes;

  public OutboundSocketCallback(FluxCapacitor fluxCapacitor, OutboundSocketListener outboundSocketListener,
                                HttpRequest request, List<String> defaultGroups, WebSocketClientSettings settings) {
    this.fluxCapacitor = fluxCapacitor;
    this.outboundSocketListener = outboundSocketListener;
    this.request = request;
    this.defaultGroups = defaultGroups;
    this.settings = settings;
  }

  @Override
  public void onConnect(WebSocket webSocket) {
    // The request's URI, query parameters, headers and method become the socket's attributes. The
    // outbound side has no path parameters, hence the empty map.
    attributes = new WebSocketAttributes(webSocket.getId(), WebSocket.WebSocketType.OUTBOUND, defaultGroups,
                                         request.getUri().getPath(),
                                         request.getUri().toString(), settings.getProtocol(), request.getQueryParams(),
                                         request.getHeaders(), Collections.emptyMap(), request.getMethod(),
                                         request.getUri().getQuery());
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Outbound socket established. Id: {}, URI: {}", webSocket.getId(), webSocket.getUri().toString());
    }
  }

  @Override
  public void onClose(WebSocket webSocket, WebSocketCloseCode code, String reason) {
    // The false flag is passed on every outbound close and is done before logging, so the
    // capacitor learns of the closure even when debug is off.
    fluxCapacitor.notifyClosed(webSocket, code, reason, false);
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Outbound socket closed. Id: {}, URI: {}", webSocket.getId(), webSocket.getUri().toString());
    }
  }

  @Override
  public void onMessage(WebSocket webSocket, TypedValue<InputStream> content) {
    // The handler is looked up per message by the socket's path, so a listener stopped after
    // connection no longer receives messages.
    Optional<OutboundSocketMessageHandler> handler = outboundSocketListener.getMessageHandler(webSocket.getUri().getPath());
    if (handler.isPresent()) {
      handler.get().handle(webSocket, attributes, content);
    } else if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("A message was received on OUTBOUND socket connected to {}. However, no <websocket:outbound-listener> "
          + "was defined for it or it has been stopped.", webSocket.getUri().toString());
    }
  }

  /**
   * Returns the translation of the {@link WebSocket} received on the {@link #onConnect(WebSocket)} callback.
   */
  public WebSocketAttributes getSocketAttributes() {
    // Throws IllegalStateException if called before onConnect has stored the attributes.
    Preconditions.checkState(attributes != null, "Socket has not been established yet");
    return attributes;
  }
}
