/*
 * Stores on-close callbacks per path and finds them for a closed socket's path through a request
 * matcher registry, so a registered path may be a pattern matching many concrete paths. Each
 * registered path owns one CopyOnWriteArrayList, held in both maps: byPath finds it by the exact
 * registered string, and callbacks finds it by matching. Writes hold the write lock. Lookups hold
 * the read lock only for the match, then iterate the list without it.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.internal.server.OnCloseCallback;
import com.garletia.connectors.ws.internal.util.UsesReadWriteLock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.MethodRequestMatcher;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;

/**
 * Keeps the {@link OnCloseCallback}s by path (paths may be patterns) and finds those for a closed socket's path.
 */
public class OnCloseListenerRegistry extends UsesReadWriteLock {

  /**
   * A matcher registry keyed on GET plus path. Its values are the very list objects held in
   * byPath.
   */
  private final RequestMatcherRegistry<List<OnCloseCallback>> callbacks;
  private final Map<String, List<OnCloseCallback>> byPath = new HashMap<>();

  public OnCloseListenerRegistry(HttpService httpService) {
    RequestMatcherRegistry.RequestMatcherRegistryBuilder<List<OnCloseCallback>> builder =
        httpService.getRequestMatcherRegistryBuilder();
    callbacks = builder.build();
  }

  public void registerOnCloseCallback(String path, OnCloseCallback callback) {
    withWriteLock(() -> {
      // computeIfAbsent adds a matcher only the first time a path string is seen. A second
      // registration on the same path appends to the existing list rather than adding another
      // matcher.
      byPath.computeIfAbsent(path, p -> {
        List<OnCloseCallback> list = new CopyOnWriteArrayList<>();
        callbacks.add(PathAndMethodRequestMatcher.builder().path(p)
            .methodRequestMatcher(MethodRequestMatcher.builder().add("GET").build()).build(), list);
        return list;
      }).add(callback);
    });
  }

  public void unregisterOnCloseCallback(String path, OnCloseCallback callback) {
    withWriteLock(() -> {
      List<OnCloseCallback> list = byPath.get(path);
      if (list != null) {
        // Removing the last callback leaves an empty list and its matcher in place, so a later
        // forEach on that path just finds nothing to call.
        list.remove(callback);
      }
    });
  }

  public void forEach(String path, Consumer<OnCloseCallback> action) {
    // The lookup uses GET because every matcher is built for GET alone. Iterating outside the lock
    // works because a CopyOnWriteArrayList iterates a snapshot. A null result means no pattern
    // matched, and nothing is called.
    List<OnCloseCallback> list = withReadLock(() -> callbacks.find("GET", path));
    if (list != null) {
      list.forEach(action);
    }
  }
}
