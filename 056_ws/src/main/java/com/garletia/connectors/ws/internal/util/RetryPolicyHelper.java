/*
 * Routes WebSocket broadcast and reconnect calls to overloads whose retry parameter is the
 * RetryPolicyTemplate from the org.mule.runtime.api package, found once by reflection when the
 * class loads, and otherwise to the overloads taking the core template. The static block stores
 * that type and both Method handles in shared static fields. Each public method checks its handle
 * for null, then either invokes it with the template cast to the resolved type or calls the direct
 * overload. Exceptions thrown by the invoked target are rethrown, while cast or access failures
 * are logged and fall back to the direct call.
 */
package com.garletia.connectors.ws.internal.util;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketBroadcaster;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryPolicyHelper {

  private static final Logger LOGGER = LoggerFactory.getLogger(RetryPolicyHelper.class);

  /**
   * Stays null when the api type cannot be loaded; otherwise it is used to cast templates before
   * each reflective call.
   */
  private static final Class apiRetryPolicyTemplateClass;
  /**
   * Each handle stays null if its own lookup or an earlier one fails; if only the reconnect lookup
   * fails, broadcastMethod still keeps its handle, so the two fields can differ.
   */
  private static final Method broadcastMethod;
  private static final Method reconnectMethod;

  // Look up the overloads that take mule-api's RetryPolicyTemplate, if they are available at runtime.
  static {
    Class<WebSocketBroadcaster> broadcasterClass = WebSocketBroadcaster.class;
    Class<WebSocket> webSocketClass = WebSocket.class;
    // Locals collect the results so each final static is assigned exactly once below, even when
    // the try block exits early.
    Class _apiRetryPolicyTemplateClass = null;
    Method _broadcastMethod = null;
    Method _reconnectMethod = null;

    try {
      _apiRetryPolicyTemplateClass = Class.forName("org.mule.runtime.api.retry.policy.RetryPolicyTemplate");
      // getDeclaredMethod matches only methods declared on the interface itself with this exact
      // parameter list; anything else throws NoSuchMethodException.
      _broadcastMethod = broadcasterClass.getDeclaredMethod("broadcast", Collection.class, TypedValue.class, BiConsumer.class,
                                                            _apiRetryPolicyTemplateClass, Scheduler.class);
      _reconnectMethod = webSocketClass.getDeclaredMethod("reconnect", _apiRetryPolicyTemplateClass, Scheduler.class);
    } catch (ClassNotFoundException | NoSuchMethodException | SecurityException e) {
      // The caught exception itself is not logged, and every handle not yet found stays null.
      LOGGER.warn("Configuring RetryPolicyHelper, will use default implementation");
    }

    apiRetryPolicyTemplateClass = _apiRetryPolicyTemplateClass;
    broadcastMethod = _broadcastMethod;
    reconnectMethod = _reconnectMethod;
  }

  /**
   * Calls the broadcast method that takes mule-api's RetryPolicyTemplate via reflection, or falls back to the original
   * implementation if that method isn't available or the reflective call failed.
   */
  public static CompletableFuture<Void> broadcast(WebSocketBroadcaster broadcaster, Collection<WebSocket> sockets,
                                                  TypedValue<InputStream> content,
                                                  BiConsumer<WebSocket, Throwable> errorCallback,
                                                  RetryPolicyTemplate retryPolicyTemplate, Scheduler reconnectionScheduler) {
    if (broadcastMethod == null) {
      return broadcaster.broadcast(sockets, content, errorCallback, retryPolicyTemplate, reconnectionScheduler);
    }

    try {
      // If the given template does not implement the api type, the cast throws ClassCastException,
      // which is caught below and leads to the direct call.
      return (CompletableFuture) broadcastMethod.invoke(broadcaster, sockets, content, errorCallback,
                                                        apiRetryPolicyTemplateClass.cast(retryPolicyTemplate),
                                                        reconnectionScheduler);
    } catch (InvocationTargetException e) {
      // Unwraps the target's runtime exception so callers see it unchanged; checked exceptions and
      // errors are wrapped in a RuntimeException.
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      throw new RuntimeException(e.getCause());
    } catch (ClassCastException | IllegalAccessException | IllegalArgumentException e) {
      LOGGER.error("Exception calling 'broadcast' method that uses retry from mule-api instead of mule-core, falling back to original impl",
                   e);
      return broadcaster.broadcast(sockets, content, errorCallback, retryPolicyTemplate, reconnectionScheduler);
    }
  }

  /**
   * Delegates to a {@link WebSocketDecorator} directly; otherwise calls the reconnect method that takes mule-api's
   * RetryPolicyTemplate via reflection, or falls back to the original implementation if that method isn't available or the
   * reflective call failed.
   */
  public static CompletableFuture<WebSocket> reconnect(WebSocket webSocket, RetryPolicyTemplate retryPolicyTemplate,
                                                       Scheduler scheduler) {
    // A decorator is handled before the handle check, so its own reconnect runs without
    // reflection.
    if (webSocket instanceof WebSocketDecorator) {
      return ((WebSocketDecorator) webSocket).reconnect(retryPolicyTemplate, scheduler);
    }
    if (reconnectMethod == null) {
      return webSocket.reconnect(retryPolicyTemplate, scheduler);
    }

    try {
      return (CompletableFuture) reconnectMethod.invoke(webSocket, apiRetryPolicyTemplateClass.cast(retryPolicyTemplate),
                                                        scheduler);
    } catch (InvocationTargetException e) {
      // Same unwrapping as in broadcast: runtime exceptions pass through as they are, and any
      // other cause is wrapped.
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      throw new RuntimeException(e.getCause());
    } catch (ClassCastException | IllegalAccessException | IllegalArgumentException e) {
      LOGGER.error("Exception calling 'reconnect' method that uses retry form mule-api instead of mule-core, falling back to original impl",
                   e);
      // Falls back with the original template, which is passed to the direct overload without a
      // cast.
      return webSocket.reconnect(retryPolicyTemplate, scheduler);
    }
  }

}
