/*
 * Calls the WebSocket broadcast and reconnect operations through overloads that take the mule-api
 * RetryPolicyTemplate when the running runtime declares them, and through the mule-core overloads
 * otherwise. A static initializer resolves the api class and both Method handles once. Each public
 * method then checks only its own handle, so one operation can go reflective while the other does
 * not. Failures in reflective argument handling fall back to the direct core call, while
 * exceptions thrown by the target itself are unwrapped and rethrown.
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
     * Set whenever the api class loaded, even if a later method lookup failed; it is only used for
     * casting when the matching Method is non-null, which implies it was found first.
     */
    private static final Class apiRetryPolicyTemplateClass;
    private static final Method broadcastMethod;
    private static final Method reconnectMethod;
    // Looks up the variants taking the mule-api RetryPolicyTemplate; if absent, the mule-core ones are used directly
    static {
        // Temporaries let each static final field be assigned exactly once after the try,
        // whichever lookup step threw.
        Class apiRetryPolicyTemplateClassTmp = null;

        Method broadcastMethodTmp = null;
        Method reconnectMethodTmp = null;
        try {
            apiRetryPolicyTemplateClassTmp = Class.forName("org.mule.runtime.api.retry.policy.RetryPolicyTemplate");
            broadcastMethodTmp = WebSocketBroadcaster.class
                    .getDeclaredMethod("broadcast", Collection.class, TypedValue.class, BiConsumer.class, apiRetryPolicyTemplateClassTmp,
                    Scheduler.class);
            reconnectMethodTmp = WebSocket.class.getDeclaredMethod("reconnect", apiRetryPolicyTemplateClassTmp, Scheduler.class);

        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException e) {
            // Handles resolved before the failing step keep their values; e.g. if broadcast is
            // found but reconnect is not, only reconnect uses the direct call.
            LOGGER.warn("Configuring RetryPolicyHelper, will use default implementation");
        }
        apiRetryPolicyTemplateClass = apiRetryPolicyTemplateClassTmp;
        broadcastMethod = broadcastMethodTmp;
        reconnectMethod = reconnectMethodTmp;
    }

    public static CompletableFuture<Void> broadcast(WebSocketBroadcaster broadcaster, Collection<WebSocket> sockets,
                                                    TypedValue<InputStream> content, BiConsumer<WebSocket, Throwable> errorCallback,
                                                    RetryPolicyTemplate retryPolicyTemplate, Scheduler reconnectionScheduler) {
        if (broadcastMethod == null) {
            return broadcaster.broadcast(sockets, content, errorCallback, retryPolicyTemplate, reconnectionScheduler);
        } else {
            try {
                // The cast converts the core-typed template to the api type; if the object is not
                // an instance of that class, the ClassCastException sends control to the fallback
                // below.
                return (CompletableFuture<Void>) broadcastMethod.invoke(broadcaster, sockets, content, errorCallback,
                                                                        apiRetryPolicyTemplateClass.cast(retryPolicyTemplate),
                                                                        reconnectionScheduler);
            } catch (InvocationTargetException e) {
                // Errors raised inside the invoked method arrive wrapped; runtime exceptions are
                // rethrown unchanged, and anything else (checked exceptions or Errors) is wrapped
                // in a RuntimeException.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                } else {
                    throw new RuntimeException(e.getCause());
                }
            } catch (ClassCastException | IllegalAccessException | IllegalArgumentException e) {
                LOGGER.error("Exception calling 'broadcast' method that uses retry from mule-api instead of mule-core, falling back to original impl",
                             e);
                return broadcaster.broadcast(sockets, content, errorCallback, retryPolicyTemplate, reconnectionScheduler);
            }
        }
    }

    public static CompletableFuture<WebSocket> reconnect(WebSocket webSocket, RetryPolicyTemplate retryPolicyTemplate,
                                                         Scheduler scheduler) {
        // Decorators are unwrapped first: the decorator's reconnect calls back here with its
        // delegate, so a chain of decorators is peeled one layer per call until a plain WebSocket
        // is reached and becomes the reflective call's target.
        if (webSocket instanceof WebSocketDecorator) {
            return ((WebSocketDecorator) webSocket).reconnect(retryPolicyTemplate, scheduler);
        }
        if (reconnectMethod == null) {
            return webSocket.reconnect(retryPolicyTemplate, scheduler);
        } else {
            try {
                return (CompletableFuture<WebSocket>) reconnectMethod.invoke(webSocket,
                                                                             apiRetryPolicyTemplateClass.cast(retryPolicyTemplate),
                                                                             scheduler);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                } else {
                    throw new RuntimeException(e.getCause());
                }
            } catch (ClassCastException | IllegalAccessException | IllegalArgumentException e) {
                LOGGER.error("Exception calling 'reconnect' method that uses retry from mule-api instead of mule-core, falling back to original impl",
                             e);
                return webSocket.reconnect(retryPolicyTemplate, scheduler);
            }
        }
    }
}
