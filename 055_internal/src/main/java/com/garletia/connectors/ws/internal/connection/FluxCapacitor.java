/*
 * Holds the connection-wide WebSocket state for one connector configuration: the optional server
 * and client, a registry of open sockets, one inbound handler per path, and on-close listeners
 * keyed by path. Opening an outbound socket builds request options from the client settings,
 * resolves a non-blank socket id and opens the socket through the given HttpClient. On success it
 * adds the default groups, wraps the socket in a ReconnectableWebSocketDecorator and registers it.
 * Closes made through this class notify the path's on-close callbacks once the socket is
 * unregistered. Disposal closes every registered socket and then stops the client's HttpClient.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.api.WebSocketAttributes;
import com.garletia.connectors.ws.api.client.WebSocketClientSettings;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.client.OutboundSocketCallback;
import com.garletia.connectors.ws.internal.client.WebSocketClient;
import com.garletia.connectors.ws.internal.error.WsError;
import com.garletia.connectors.ws.internal.server.ForwardingWebSocketHandler;
import com.garletia.connectors.ws.internal.server.OnCloseCallback;
import com.garletia.connectors.ws.internal.server.WebSocketServer;
import com.garletia.connectors.ws.internal.util.RetryPolicyHelper;
import com.garletia.connectors.ws.internal.util.WebSocketUtils;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.authentication.UsernamePasswordAuthentication;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.mule.runtime.http.api.ws.exception.WebSocketConnectionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the connection resources shared by all operations using a particular {@link WebSocketConnection}
 */
public class FluxCapacitor {

  private static final Logger LOGGER = LoggerFactory.getLogger(FluxCapacitor.class);

  private final WebSocketServer webSocketServer;
  private final WebSocketClient webSocketClient;

  private final SocketRegistry registry;
  /**
   * A ConcurrentHashMap, so putIfAbsent in registerInboundHandler checks and inserts in one atomic
   * step. That step is what keeps at most one handler per path.
   */
  private final Map<String, ForwardingWebSocketHandler> inboundHandlers = new ConcurrentHashMap<>();
  private final OutboundSocketListener outboundSocketListener;
  private final OnCloseListenerRegistry onCloseListenerRegistry;
  private final HttpService httpService;
  private final Scheduler reconnectionScheduler;

  /**
   * The server or the client may be null; getWebSocketServer and getWebSocketClient expose them as
   * Optionals. The registry, the outbound listener and the on-close registry are all built from
   * the same HttpService.
   */
  public FluxCapacitor(WebSocketServer webSocketServer,
                       WebSocketClient webSocketClient,
                       HttpService httpService,
                       Scheduler reconnectionScheduler) {
    this.webSocketServer = webSocketServer;
    this.webSocketClient = webSocketClient;
    this.httpService = httpService;
    this.reconnectionScheduler = reconnectionScheduler;
    this.registry = new SocketRegistry(httpService);
    this.outboundSocketListener = new OutboundSocketListener(httpService);
    this.onCloseListenerRegistry = new OnCloseListenerRegistry(httpService);
  }

  public CompletableFuture<WebSocketAttributes> openOutboundSocket(WebSocketsConnector config, HttpClient client,
                                                                   HttpRequest request,
                                                                   List<String> defaultGroups, Optional<String> socketId,
                                                                   int responseTimeout) {

    // Throws MuleRuntimeException when no client settings were configured, before any request is
    // sent.
    WebSocketClientSettings settings = unsafeGetWebSocketClient(config).getSettings();
    HttpRequestOptions options = HttpRequestOptions.builder().responseTimeout(responseTimeout)
        .followsRedirect(settings.isFollowRedirects())
        .authentication(resolveAuthentication(settings.getAuthentication()))
        .build();

    // An explicit socketId takes precedence; otherwise the id is derived from the config and the
    // request path. The blank check runs after either source, so Optional.of("  ") is also
    // rejected with INVALID_SOCKET_ID.
    String wsId = socketId.orElseGet(() -> WebSocketUtils.getSocketId(config, request.getUri().getPath()));
    if (wsId == null || wsId.trim().length() == 0) {
      throw new ModuleException("Socket ID cannot be null or blank", WsError.INVALID_SOCKET_ID);
    }

    // The callback is given the same defaultGroups and settings; its socket attributes are read
    // only after the open future completes.
    OutboundSocketCallback callback =
        new OutboundSocketCallback(this, outboundSocketListener, request, defaultGroups, settings);
    CompletableFuture<WebSocket> futureSocket = client.openWebSocket(request, options, wsId, callback);

    // Runs only after the socket has opened. Groups are added to the raw socket before it is
    // wrapped.
    return futureSocket.thenApply(socket -> {
      WebSocketAttributes attributes = callback.getSocketAttributes();
      subscribeGroups(socket, defaultGroups);
      // The registry stores the decorator, so later lookups by id return it, and its sends wait
      // out any reconnection in progress.
      socket = new ReconnectableWebSocketDecorator(socket, this);

      try {
        notifyOpen(new WebSocketState(socket, attributes));
        return attributes;
      } catch (ModuleException e) {
        socket.close(WebSocketCloseCode.NORMAL_CLOSURE, e.getMessage());
        throw e;
      }
    });
  }

  public CompletableFuture<Void> send(String socketId, InputStream content, MediaType mediaType) {
    return send(lookupWebSocket(socketId), content, mediaType);
  }

  public CompletableFuture<Void> send(WebSocket socket, InputStream content, MediaType mediaType) {
    // Null content is rejected by throwing at once, not through a failed future.
    if (content == null) {
      throw new IllegalArgumentException("The content to be sent through a WebSocket cannot be null");
    }

    return socket.send(content, mediaType);
  }

  public CompletableFuture<Void> broadcast(TypedValue<InputStream> content, String path, Predicate<WebSocket> socketFilter,
                                           RetryPolicyTemplate retryPolicyTemplate,
                                           BiConsumer<WebSocket, Throwable> errorCallback) {

    // Sockets are picked by path and filter at call time. A new broadcaster is created for every
    // call, and the error callback, retry template and reconnection scheduler are passed along
    // with it.
    Collection<WebSocket> sockets = registry.lookup(path, socketFilter);
    return RetryPolicyHelper.broadcast(httpService.newWebSocketBroadcaster(), sockets, content, errorCallback,
                                       retryPolicyTemplate, reconnectionScheduler);
  }

  public CompletableFuture<Void> bulkCloseSockets(Predicate<WebSocket> socketFilter, WebSocketCloseCode closeCode,
                                                  String reason) {
    // The returned future is already complete and does not wait for the individual close futures.
    // Their results, including failures, are not reported to the caller.
    Collection<WebSocket> sockets = registry.lookup(socketFilter);
    sockets.forEach(socket -> doClose(socket, closeCode, reason));
    return CompletableFuture.completedFuture(null);
  }

  public void registerOnCloseCallback(String path, OnCloseCallback callback) {
    onCloseListenerRegistry.registerOnCloseCallback(path, callback);
  }

  public void unregisterOnCloseCallback(String path, OnCloseCallback callback) {
    onCloseListenerRegistry.unregisterOnCloseCallback(path, callback);
  }

  public CompletableFuture<Void> close(String socketId, WebSocketCloseCode closeCode, String reason) {
    return doClose(lookupWebSocket(socketId), closeCode, reason);
  }

  /**
   * The finally block runs whether close returns or throws. Either way the socket is unregistered
   * and the on-close callbacks for its path run. A synchronous exception is turned into a failed
   * future, so callers only need to handle the future.
   */
  private CompletableFuture<Void> doClose(WebSocket socket, WebSocketCloseCode closeCode, String reason) {
    try {
      return socket.close(closeCode, reason);
    } catch (Exception e) {
      return WebSocketUtils.failedFuture(e);
    } finally {
      notifyClosed(socket, closeCode, reason, true);
    }
  }

  public void registerInboundHandler(String path, ForwardingWebSocketHandler handler) {
    // On a duplicate path the existing handler is kept and IllegalStateException is thrown.
    if (inboundHandlers.putIfAbsent(path, handler) != null) {
      throw new IllegalStateException("An inbound handler already exists for path " + path);
    }
  }

  public void unregisterInboundHandler(String path) {
    inboundHandlers.remove(path);
  }

  public Optional<ForwardingWebSocketHandler> getInboundHandler(String path) {
    return Optional.ofNullable(inboundHandlers.get(path));
  }

  /**
   * A null group list is ignored; unsubscribeGroups treats null the same way.
   */
  public void subscribeGroups(WebSocket socket, List<String> groups) {
    if (groups != null) {
      groups.forEach(socket::addGroup);
    }
  }

  public CompletableFuture<WebSocket> reconnectOnFailure(String socketId, WebSocketConnectionException e,
                                                         RetryPolicyTemplate retryPolicyTemplate) {
    return reconnectOnFailure(socketId, e, retryPolicyTemplate, reconnectionScheduler);
  }

  /**
   * When the registered socket supports reconnection, retries run under the template on the given
   * scheduler. If they fail for good, the failure is logged and close listeners are notified with
   * PROTOCOL_ERROR and the original exception's message. A socket that cannot reconnect is closed
   * the same way, and a failed future is returned. Any throwable, including one from the id
   * lookup, becomes a failed future rather than propagating.
   */
  public CompletableFuture<WebSocket> reconnectOnFailure(String socketId, WebSocketConnectionException e,
                                                         RetryPolicyTemplate retryPolicyTemplate,
                                                         Scheduler scheduler) {
    try {
      WebSocket webSocket = registry.getSocket(socketId);
      if (webSocket.supportsReconnection()) {
        return RetryPolicyHelper.reconnect(webSocket, retryPolicyTemplate, scheduler)
            .whenComplete((newSocket, re) -> {
              if (re != null) {
                if (LOGGER.isWarnEnabled()) {
                  LOGGER.warn(String.format("Failed to reconnect WebSocket '%s'", socketId), re);
                }
                notifyClosed(webSocket, WebSocketCloseCode.PROTOCOL_ERROR, e.getMessage(), true);
              }
            });
      } else {
        close(socketId, WebSocketCloseCode.PROTOCOL_ERROR, e.getMessage());
        return WebSocketUtils.failedFuture(new IllegalArgumentException("WebSocket is not reconnectable"));
      }
    } catch (Throwable t) {
      if (LOGGER.isWarnEnabled()) {
        LOGGER.warn(String.format("Found exception trying to reconnect WebSocket '%s'", socketId), t);
      }
      return WebSocketUtils.failedFuture(t);
    }
  }

  public void unsubscribeGroups(WebSocket socket, List<String> groups) {
    if (groups != null) {
      groups.forEach(socket::removeGroup);
    }
  }

  public OutboundSocketListener getOutboundSocketListener() {
    return outboundSocketListener;
  }

  public void notifyOpen(WebSocketState state) {
    registry.registerSocket(state);
  }

  /**
   * With unregister true the socket is removed and its state returned; with false the state is
   * only read. If the registry yields no state, no callbacks run, for example when the socket is
   * unknown.
   */
  public void notifyClosed(WebSocket socket, WebSocketCloseCode code, String reason, boolean unregister) {
    WebSocketState state =
        unregister ? registry.unregisterSocket(socket) : registry.getSocketState(socket.getId());

    if (state != null) {
      // Callbacks are chosen by the path of the socket's URI, matching the path used when they
      // were registered.
      onCloseListenerRegistry.forEach(socket.getUri().getPath(), c -> c.onClose(state, code, reason));
    }
  }

  /**
   * Sockets are closed directly rather than through doClose, so on-close callbacks are not
   * notified here. Each close is asynchronous and a failure is only logged. stopClient runs in
   * finally, even if the iteration throws, and without waiting for the close futures.
   */
  public void close() {
    try {
      registry.forEach(socket -> socket.close(WebSocketCloseCode.ENDPOINT_GOING_DOWN, "").whenComplete((v, e) -> {
        if (e != null && LOGGER.isWarnEnabled()) {
          LOGGER.warn(String.format("Failed to close socket '%s' while disposing configuration: %s",
                                    socket.getId(), e.getMessage()),
                      e);
        }
      }));
    } finally {
      stopClient();
    }
  }

  public WebSocket lookupWebSocket(String socketId) {
    return registry.getSocket(socketId);
  }

  public Optional<WebSocketServer> getWebSocketServer() {
    return Optional.ofNullable(webSocketServer);
  }

  public Optional<WebSocketClient> getWebSocketClient() {
    return Optional.ofNullable(webSocketClient);
  }

  /**
   * Both unsafe getters throw MuleRuntimeException naming the config when that side of the
   * connection was not configured.
   */
  public WebSocketServer unsafeGetWebSocketServer(WebSocketsConnector config) {
    return getWebSocketServer()
        .orElseThrow(() -> new MuleRuntimeException(I18nMessageFactory
            .createStaticMessage("Server connection settings were not defined for WebSocket connector " + config.getName())));
  }

  public WebSocketClient unsafeGetWebSocketClient(WebSocketsConnector config) {
    return getWebSocketClient()
        .orElseThrow(() -> new MuleRuntimeException(I18nMessageFactory
            .createStaticMessage("Client connection settings were not defined for WebSocket connector " + config.getName())));
  }

  /**
   * Does nothing when there is no client. Failures are logged, not rethrown, so disposal finishes.
   */
  private void stopClient() {
    if (webSocketClient != null) {
      try {
        webSocketClient.getHttpClient().stop();
      } catch (Throwable t) {
        if (LOGGER.isWarnEnabled()) {
          LOGGER.warn("Found exception trying to stop http client: " + t.getMessage(), t);
        }
      }
    }
  }

  /**
   * Only a UsernamePasswordAuthentication is passed on, cast to HttpAuthentication; null or any
   * other type yields null.
   */
  private HttpAuthentication resolveAuthentication(HttpRequestAuthentication authentication) {
    HttpAuthentication requestAuthentication = null;
    if (authentication instanceof UsernamePasswordAuthentication) {
      requestAuthentication = (HttpAuthentication) authentication;
    }

    return requestAuthentication;
  }
}
