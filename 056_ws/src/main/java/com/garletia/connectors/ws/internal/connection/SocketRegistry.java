/*
 * Indexes web socket states in two ways: by socket id in a map, and by URI path in a request
 * matcher registry whose value for each path is the list of states at that path. Registration and
 * unregistration update both indexes under the inherited write lock, and lookups and iteration use
 * the read lock. Lookups build new lists of sockets from the stored states, filtered by the
 * caller's predicate.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.api.exception.NoSuchSocketException;
import com.garletia.connectors.ws.internal.error.WsError;
import com.garletia.connectors.ws.internal.util.UsesReadWriteLock;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.MethodRequestMatcher;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry.RequestMatcherRegistryBuilder;
import org.mule.runtime.http.api.ws.WebSocket;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds registered {@link WebSocket}s.
 * <p/>
 * Allows looking up sockets given different criteria, such as their {@link WebSocket#getId()}, using their
 * {@link WebSocket#getUri() paths} or using an arbitrary {@link Predicate} which <b>MUST NOT</b> include side effects.
 */
class SocketRegistry extends UsesReadWriteLock {

  private static final Logger LOGGER = LoggerFactory.getLogger(SocketRegistry.class);

  /**
   * Maps socket id to state; registration rejects an id that is already present.
   */
  private final Map<String, WebSocketState> sockets = new HashMap<>();
  /**
   * Sockets that share a path share one list, so each path's GET matcher is registered only once.
   */
  private final RequestMatcherRegistry<List<WebSocketState>> socketPathRegistry;

  public SocketRegistry(HttpService httpService) {
    RequestMatcherRegistryBuilder<List<WebSocketState>> registryBuilder = httpService.getRequestMatcherRegistryBuilder();
    socketPathRegistry = registryBuilder.build();
  }

  public void registerSocket(WebSocketState state) {
    final WebSocket socket = state.getWebSocket();
    withWriteLock(() -> {

      // On a duplicate id, putIfAbsent leaves the existing state in place, and the throw comes
      // before the path index is touched, so neither index changes.
      if (sockets.putIfAbsent(socket.getId(), state) != null) {
        throw new ModuleException("A WebSocket with id '" + socket.getId() + "' already exists", WsError.NON_UNIQUE_SOCKET_ID);
      }

      final String path = socket.getUri().getPath();
      // Example: registering A and then B at /chat. A finds no entry, creates the list [A] and
      // adds a GET matcher for /chat. B finds that list and appends to it, giving [A, B].
      List<WebSocketState> pathEntry = socketPathRegistry.find("GET", path);
      if (pathEntry == null) {
        pathEntry = new LinkedList<>();
        PathAndMethodRequestMatcher matcher = PathAndMethodRequestMatcher.builder().path(path)
                                                   .methodRequestMatcher(MethodRequestMatcher.builder()
                                                       .add(HttpConstants.Method.GET).build())
                                                   .build();
        socketPathRegistry.add(matcher, pathEntry);
      }
      pathEntry.add(state);
    });
  }

  public WebSocketState unregisterSocket(WebSocket socket) {
    return withWriteLock(() -> {
      // An unknown id gives a null state, so the path index is left alone and null is returned.
      WebSocketState state = sockets.remove(socket.getId());
      if (state != null) {
        removeFromPathRegistry(socket, state);
      }
      return state;
    });
  }

  public WebSocket getSocket(String id) {
    return withReadLock(() -> {
      final WebSocketState state = sockets.get(id);
      if (state == null) {
        // For an unknown id this throws, while getSocketState returns null.
        throw new NoSuchSocketException(id);
      }

      return state.getWebSocket();
    });
  }

  public WebSocketState getSocketState(String id) {
    return withReadLock(() -> sockets.get(id));
  }

  public Collection<WebSocket> lookup(String path, Predicate<WebSocket> filter) {
    return withReadLock(() -> filter(filter, socketPathRegistry.find("GET", path)));
  }

  public Collection<WebSocket> lookup(Predicate<WebSocket> filter) {
    return withReadLock(() -> filter(filter, sockets.values()));
  }

  private List<WebSocket> filter(Predicate<WebSocket> filter, Collection<WebSocketState> sockets) {
    // The path registry gives null when no matcher covers the path, and that becomes an empty
    // list.
    if (sockets == null) {
      return Collections.emptyList();
    } else {
      return sockets.stream().map(WebSocketState::getWebSocket).filter(filter).collect(Collectors.toList());
    }
  }

  public void forEach(Consumer<WebSocket> consumer) {
    withReadLock(() -> sockets.values().forEach(state -> {
      final WebSocket socket = state.getWebSocket();
      try {
        consumer.accept(socket);
      } catch (Throwable t) {
        if (LOGGER.isWarnEnabled()) {
          LOGGER.warn(String.format("Exception found while processing socket '%s'. %s", socket.getId(), t.getMessage()), t);
        }
      }
    }));
  }

  private void removeFromPathRegistry(WebSocket socket, WebSocketState state) {
    withWriteLock(() -> {
      List<WebSocketState> pathEntry = socketPathRegistry.find("GET", socket.getUri().getPath());
      if (pathEntry != null) {
        // Only the state is removed. The path's list and matcher stay registered even when the
        // list is empty, and later registrations at that path reuse the list.
        pathEntry.remove(state);
      }
    });
  }
}
