/*
 * Tracks which SSE clients are attached to each task id, using a concurrent map of concurrent sets
 * so that registering, looking up and removing can run on different threads. A task's entry
 * appears on its first registration and is dropped when its last client is removed or the task is
 * removed; the close methods only close clients and leave the map as it is.
 */
package com.garletia.connectors.a2a.internal.server.agent.sse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.mule.runtime.http.api.sse.server.SseClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SseClientRegistry {

  private static final Logger LOGGER = LoggerFactory.getLogger(SseClientRegistry.class);

  // Task ID --> Set of Sse clients
  private final ConcurrentMap<String, Set<SseClient>> registry = new ConcurrentHashMap<>();

  public void register(String taskId, SseClient client) {
    // computeIfAbsent creates the set at most once per task even under races, and adding the same
    // client twice leaves a single entry.
    Set<SseClient> clients = registry.computeIfAbsent(taskId, k -> ConcurrentHashMap.newKeySet());
    clients.add(client);
  }

  public Set<SseClient> getClients(String taskId) {
    Set<SseClient> clients = registry.get(taskId);
    // Returns a copied, read-only snapshot, so callers can iterate while clients are added or
    // removed; an unknown task gives an empty set.
    return clients != null ? Collections.unmodifiableSet(new HashSet<>(clients)) : Collections.emptySet();
  }

  public void removeTask(String taskId) {
    registry.remove(taskId);
  }

  public void removeClient(String taskId, SseClient client) {
    registry.computeIfPresent(taskId, (key, clients) -> {
      clients.remove(client);
      // Returning null from computeIfPresent drops the task's mapping once its last client is
      // gone, in the same atomic step as the removal.
      return clients.isEmpty() ? null : clients;
    });
  }

  public boolean isClientRegistered(String taskId, SseClient client) {
    Set<SseClient> clients = registry.get(taskId);
    return clients != null && clients.contains(client);
  }

  public void closeSingleConnection(String taskId, SseClient client) {
    try {
      client.close();
    } catch (Exception e) {
      LOGGER.warn("Failed to close SSE client for taskId: {}, forcing cleanup", taskId, e);
    }
  }

  public void closeAllConnections(String taskId) {
    Set<SseClient> clients = getClients(taskId);
    for (SseClient client : clients) {
      try {
        client.close();
      } catch (Exception e) {
        LOGGER.warn("Failed to close SSE client for taskId: {}", taskId, e);
      }
    }
  }

  /**
   * Shutdown all connections gracefully.
   */
  public void shutdown() {
    // Close all connections
    for (String taskId : registry.keySet()) {
      // The map's key view is weakly consistent, so tasks added or removed during shutdown cause
      // no exception, and a failure for one task does not stop the rest.
      try {
        closeAllConnections(taskId);
      } catch (Exception e) {
        LOGGER.warn("Failed to close connections for taskId: {}", taskId, e);
      }
    }
  }
}
