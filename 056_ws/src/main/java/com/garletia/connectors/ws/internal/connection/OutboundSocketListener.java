/*
 * Maps request paths to outbound socket message handlers, using a request matcher registry from
 * the HTTP service so that lookups follow its path matching. Each add registers a GET-only matcher
 * for the path. It also keeps the registry entry that add returns, in a second map keyed by the
 * same path string, and removal uses that entry to unlink the matcher. All three operations go
 * through the inherited read/write lock, so lookups can run together while adds and removals run
 * alone.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.internal.client.OutboundSocketMessageHandler;
import com.garletia.connectors.ws.internal.util.UsesReadWriteLock;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.MethodRequestMatcher;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry.RequestMatcherRegistryBuilder;

/**
 * Keeps the {@link OutboundSocketMessageHandler}s registered by path and looks them up for GET requests.
 */
public class OutboundSocketListener extends UsesReadWriteLock {

  private final RequestMatcherRegistry<OutboundSocketMessageHandler> messageHandlers;
  private final Map<String, RequestMatcherRegistry.RequestMatcherRegistryEntry> handlerEntries = new HashMap<>();

  public OutboundSocketListener(HttpService httpService) {
    RequestMatcherRegistryBuilder<OutboundSocketMessageHandler> registryBuilder = httpService.getRequestMatcherRegistryBuilder();
    messageHandlers = registryBuilder.build();
  }


  public void addMessageHandler(String path, OutboundSocketMessageHandler messageHandler) {
    withWriteLock(() -> {
      PathAndMethodRequestMatcher matcher =
          PathAndMethodRequestMatcher.builder().path(path).methodRequestMatcher(MethodRequestMatcher.builder().add("GET").build())
              .build();
      handlerEntries.put(path, messageHandlers.add(matcher, messageHandler));

    });
  }

  public Optional<OutboundSocketMessageHandler> getMessageHandler(String path) {
    // The registry gives null when no GET matcher covers the path, and that becomes an empty
    // Optional.
    return withReadLock(() -> Optional.ofNullable(messageHandlers.find("GET", path)));
  }

  public void removeMessageHandler(String path) {
    withWriteLock(() -> {
      RequestMatcherRegistry.RequestMatcherRegistryEntry handlerEntry = handlerEntries.remove(path);
      // A path that was never added, or was already removed, has no stored entry, so the call does
      // nothing.
      if (handlerEntry != null) {
        handlerEntry.remove();
      }
    });
  }


}
