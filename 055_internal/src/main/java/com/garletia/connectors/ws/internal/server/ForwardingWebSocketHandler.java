/*
 * Acts as the one WebSocket handler for one full path, serving as its own connection and message
 * handler. forPath makes at most one handler per full path, registering it with the FluxCapacitor
 * and adding it to the server. Sources then attach connection and message listeners to it. On
 * connect, the socket's state goes to the FluxCapacitor before the listeners hear of it; on close,
 * only the FluxCapacitor is told. Each message is read once and handed to every message listener
 * as its own stream.
 */
package com.garletia.connectors.ws.internal.server;

import com.garletia.connectors.ws.api.InboundWebSocketAttributes;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.connection.WebSocketState;
import com.garletia.connectors.ws.internal.util.WebSocketUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.server.ws.WebSocketConnectionHandler;
import org.mule.runtime.http.api.server.ws.WebSocketHandler;
import org.mule.runtime.http.api.server.ws.WebSocketMessage;
import org.mule.runtime.http.api.server.ws.WebSocketMessageHandler;
import org.mule.runtime.http.api.server.ws.WebSocketRequest;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

/**
 * Serves the inbound sockets of one path: registers each new socket in the {@link FluxCapacitor} and forwards
 * connections and messages to the listeners started on that path.
 */
public class ForwardingWebSocketHandler implements WebSocketHandler, WebSocketConnectionHandler, WebSocketMessageHandler {

  private final String path;
  private final FluxCapacitor fluxCapacitor;
  /**
   * Copy-on-write lists let listeners be added or removed while a connect or message is being
   * dispatched, since dispatch iterates a snapshot.
   */
  private final List<Consumer<InboundWebSocketAttributes>> connectionListeners = new CopyOnWriteArrayList<>();
  private final List<BiConsumer<InboundWebSocketAttributes, TypedValue<InputStream>>> messageListeners =
      new CopyOnWriteArrayList<>();

  public ForwardingWebSocketHandler(String path, FluxCapacitor fluxCapacitor) {
    this.path = path;
    this.fluxCapacitor = fluxCapacitor;
  }

  /**
   * The handler of the path (below the listener's base path), made and served on first use.
   */
  public static ForwardingWebSocketHandler forPath(WebSocketsConnector config, FluxCapacitor fluxCapacitor, String path) {
    // The server supplies the listener base path, which is combined with the given path to form
    // the lookup key.
    WebSocketServer server = fluxCapacitor.unsafeGetWebSocketServer(config);
    // For example, a base path of /ws/ and a path of /chat give /ws/chat, and a null base path
    // with chat gives /chat.
    String fullPath = WebSocketUtils.resolveFullPath(server.getSettings().getListenerBasePath(), path);
    // Holding the fluxCapacitor's monitor makes the lookup and the registration one step. Two
    // callers asking for the same path at once therefore cannot both create a handler within this
    // method.
    synchronized (fluxCapacitor) {
      return fluxCapacitor.getInboundHandler(fullPath).orElseGet(() -> {
        ForwardingWebSocketHandler handler = new ForwardingWebSocketHandler(fullPath, fluxCapacitor);
        fluxCapacitor.registerInboundHandler(fullPath, handler);
        // Only a newly made handler is added to the server. A later call returns the registered
        // handler without adding it again.
        server.addHandler(handler);
        return handler;
      });
    }
  }

  public void addConnectionListener(Consumer<InboundWebSocketAttributes> listener) {
    connectionListeners.add(listener);
  }

  public void removeConnectionListener(Consumer<InboundWebSocketAttributes> listener) {
    connectionListeners.remove(listener);
  }

  public void addMessageListener(BiConsumer<InboundWebSocketAttributes, TypedValue<InputStream>> listener) {
    messageListeners.add(listener);
  }

  public void removeMessageListener(BiConsumer<InboundWebSocketAttributes, TypedValue<InputStream>> listener) {
    messageListeners.remove(listener);
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public WebSocketConnectionHandler getConnectionHandler() {
    return this;
  }

  @Override
  public WebSocketMessageHandler getMessageHandler() {
    return this;
  }

  @Override
  public String getSocketId(WebSocketRequest request) {
    // Each call returns a fresh random UUID, so two clients on one path get different ids, as the
    // inbound test checks.
    return UUID.randomUUID().toString();
  }

  @Override
  public void onConnect(WebSocket socket, WebSocketRequest request) {
    InboundWebSocketAttributes attributes = new InboundWebSocketAttributes(socket, request);
    // The FluxCapacitor is told first, so by the time a connection listener runs, the socket's
    // state has already been handed over.
    fluxCapacitor.notifyOpen(new WebSocketState(socket, attributes));
    connectionListeners.forEach(l -> l.accept(attributes));
  }

  @Override
  public void onClose(WebSocket socket, WebSocketRequest request, WebSocketCloseCode closeCode, String reason) {
    // Connection and message listeners are not called here; only the FluxCapacitor learns of the
    // close.
    fluxCapacitor.notifyClosed(socket, closeCode, reason, true);
  }

  /**
   * Each listener gets its own copy of the content.
   */
  @Override
  public void onMessage(WebSocketMessage message) {
    InboundWebSocketAttributes attributes = new InboundWebSocketAttributes(message.getSocket(), message.getHandshakeRequest());
    byte[] bytes;
    try {
      // The content is read into memory once, so every listener can get the full bytes. An empty
      // message gives an empty array, and the listeners still run.
      bytes = message.getContent().getValue().readAllBytes();
    } catch (IOException e) {
      // onMessage declares no checked exceptions, so a read failure is rethrown unchecked, and no
      // listener runs.
      throw new UncheckedIOException(e);
    }
    // A new ByteArrayInputStream per listener gives each one its own read position over the shared
    // bytes, and every listener keeps the original data type.
    messageListeners.forEach(l -> l.accept(attributes, new TypedValue<>(new ByteArrayInputStream(bytes),
                                                                        message.getContent().getDataType())));
  }
}
