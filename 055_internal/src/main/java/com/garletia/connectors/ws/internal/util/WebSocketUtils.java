package com.garletia.connectors.ws.internal.util;

import com.garletia.connectors.ws.internal.WebSocketsConnector;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Helpers shared by the connector's operations, sources and connection.
 */
public final class WebSocketUtils {

  private WebSocketUtils() {}

  /**
   * A new unique socket id, telling the config and the path it was opened for.
   */
  public static String getSocketId(WebSocketsConnector config, String path) {
    // The random UUID makes the id unique; config "wsc" and path "/chat" give "wsc-/chat-"
    // followed by the UUID.
    return config.getName() + "-" + path + "-" + UUID.randomUUID();
  }

  public static <T> CompletableFuture<T> failedFuture(Throwable t) {
    return CompletableFuture.failedFuture(t);
  }

  /**
   * Joins a base path and a path with exactly one '/' between them; the result starts with '/'.
   */
  public static String resolveFullPath(String basePath, String path) {
    // A null part counts as empty. Slashes are trimmed where the parts meet: "/api//" and "//chat"
    // give "/api/chat", and null with null gives "/".
    String base = basePath == null ? "" : basePath.replaceAll("/+$", "");
    String tail = path == null ? "" : path.replaceAll("^/+", "");
    String full = base + "/" + tail;
    // Only a base without a leading '/' needs the prefix, e.g. "api" and "chat" give "/api/chat".
    return full.startsWith("/") ? full : "/" + full;
  }
}
