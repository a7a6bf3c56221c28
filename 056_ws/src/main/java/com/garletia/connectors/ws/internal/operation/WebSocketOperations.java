/*
 * Exposes the connector's operations, each delegating to FluxCapacitor; the asynchronous ones turn
 * its CompletableFuture into a callback through complete. Failures thrown inside a try and
 * failures of the future both pass through translate, which strips CompletionException wrappers
 * and returns a ModuleException typed with a WsError. Predicates built from socket type, groups
 * and path choose the sockets for broadcast and bulk close. send adds one reconnect-and-resend
 * when the failure is a lost connection.
 */
package com.garletia.connectors.ws.internal.operation;

import com.garletia.connectors.ws.api.BroadcastFailure;
import com.garletia.connectors.ws.api.BroadcastSocketType;
import com.garletia.connectors.ws.api.WebSocketAttributes;
import com.garletia.connectors.ws.api.client.QueryParam;
import com.garletia.connectors.ws.api.client.RequestHeader;
import com.garletia.connectors.ws.api.client.WebSocketClientSettings;
import com.garletia.connectors.ws.internal.WebSocketsConnector;
import com.garletia.connectors.ws.internal.client.WebSocketClient;
import com.garletia.connectors.ws.internal.connection.FluxCapacitor;
import com.garletia.connectors.ws.internal.error.BroadcastErrorProvider;
import com.garletia.connectors.ws.internal.error.DefaultErrorProvider;
import com.garletia.connectors.ws.internal.error.GroupSubscriptionErrorProvider;
import com.garletia.connectors.ws.internal.error.OpenOutboundSocketErrorTypeProvider;
import com.garletia.connectors.ws.internal.error.WsError;
import com.garletia.connectors.ws.internal.util.WebSocketUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.mule.runtime.http.api.ws.exception.InvalidStatusCodeException;
import org.mule.runtime.http.api.ws.exception.WebSocketConnectionException;

/**
 * The connector's operations, over the config's {@link FluxCapacitor}.
 */
public class WebSocketOperations {

  /**
   * Opens an outbound socket to the client settings' host and port, on the path below their base path.
   */
  @Throws(OpenOutboundSocketErrorTypeProvider.class)
  public void openOutboundSocket(@Config WebSocketsConnector config, @Connection FluxCapacitor fluxCapacitor, String path,
                                 @Optional String socketId, @Optional @NullSafe List<String> defaultGroups,
                                 @Optional(defaultValue = "10000") int connectionResponseTimeout,
                                 CompletionCallback<Void, WebSocketAttributes> callback) {
    // The whole body is in try so a synchronous failure, such as URI.create rejecting a malformed
    // host or path, reaches the callback as an error instead of being thrown.
    try {
      WebSocketClient client = fluxCapacitor.unsafeGetWebSocketClient(config);
      WebSocketClientSettings settings = client.getSettings();
      // The URI is scheme, host and port from the settings followed by whatever resolveFullPath
      // makes of the base path and the operation's path.
      HttpRequestBuilder request = HttpRequest.builder().method("GET")
          .uri(URI.create(settings.getProtocol().getScheme() + "://" + settings.getHost() + ":" + settings.getPort()
              + WebSocketUtils.resolveFullPath(settings.getBasePath(), path)));
      // Default headers and query params may be absent, hence the null checks.
      if (settings.getDefaultHeaders() != null) {
        for (RequestHeader header : settings.getDefaultHeaders()) {
          request.addHeader(header.getKey(), header.getValue());
        }
      }
      if (settings.getDefaultQueryParams() != null) {
        for (QueryParam param : settings.getDefaultQueryParams()) {
          request.addQueryParam(param.getKey(), param.getValue());
        }
      }
      // An absent socketId is passed as an empty Optional; the result carries the new socket's
      // attributes and no payload.
      complete(fluxCapacitor.openOutboundSocket(config, client.getHttpClient(), request.build(), defaultGroups,
                                                java.util.Optional.ofNullable(socketId), connectionResponseTimeout),
               attributes -> Result.<Void, WebSocketAttributes>builder().attributes(attributes).build(), callback);
    } catch (Throwable t) {
      callback.error(translate(t));
    }
  }

  /**
   * Sends the content through the socket; a lost outbound connection is reconnected under the retry policy and the
   * content sent again.
   */
  @Throws(DefaultErrorProvider.class)
  public void send(@Connection FluxCapacitor fluxCapacitor, String socketId, @Content TypedValue<InputStream> content,
                   RetryPolicyTemplate retryPolicyTemplate, CompletionCallback<Void, Void> callback) {
    try {
      // The content is read fully into bytes so it can be sent twice: the resend gets a fresh
      // stream over the same bytes, as the first stream is already consumed.
      byte[] bytes = content.getValue().readAllBytes();
      MediaType mediaType = content.getDataType().getMediaType();
      // handle turns either outcome into its exception, null on success, so the next step can
      // branch on the failure.
      CompletableFuture<Void> sent = fluxCapacitor.send(socketId, new ByteArrayInputStream(bytes), mediaType)
          .handle((v, e) -> e)
          .thenCompose(e -> {
            Throwable cause = unwrap(e);
            if (cause instanceof WebSocketConnectionException) {
              // Only a lost connection leads to reconnecting under the retry policy and sending
              // once more to the socket it returns; if that resend fails, the error goes to the
              // callback.
              return fluxCapacitor.reconnectOnFailure(socketId, (WebSocketConnectionException) cause, retryPolicyTemplate)
                  .thenCompose(socket -> fluxCapacitor.send(socket, new ByteArrayInputStream(bytes), mediaType));
            }
            // On success the chain completes with null; any other failure is passed on unchanged.
            return e == null ? CompletableFuture.completedFuture(null) : WebSocketUtils.failedFuture(e);
          });
      complete(sent, v -> Result.<Void, Void>builder().build(), callback);
    } catch (Throwable t) {
      callback.error(translate(t));
    }
  }

  /**
   * Sends the content to every socket on the path of the given type that is in any of the groups (all when none are
   * given); the sockets it could not reach are the result.
   */
  @Throws(BroadcastErrorProvider.class)
  public void broadcast(@Connection FluxCapacitor fluxCapacitor, String path, @Content TypedValue<InputStream> content,
                        @Optional(defaultValue = "ALL") BroadcastSocketType socketType,
                        @Optional @NullSafe List<String> groups, RetryPolicyTemplate retryPolicyTemplate,
                        CompletionCallback<List<BroadcastFailure>, Void> callback) {
    // CopyOnWriteArrayList so failures reported concurrently can be added without corrupting the
    // list.
    List<BroadcastFailure> failures = new CopyOnWriteArrayList<>();
    try {
      // The filter keeps sockets of the chosen type that are in the groups; the output is a copy
      // of the failures taken when the broadcast completes, empty when every socket was reached.
      complete(fluxCapacitor.broadcast(content, path, socketType.asFilter().and(inGroups(groups)), retryPolicyTemplate,
                                       (socket, e) -> failures.add(new BroadcastFailure(socket, e))),
               v -> Result.<List<BroadcastFailure>, Void>builder().output(new ArrayList<>(failures)).build(), callback);
    } catch (Throwable t) {
      callback.error(translate(t));
    }
  }

  /**
   * Closes one socket by id; the reason stays null when not given.
   */
  @Throws(DefaultErrorProvider.class)
  public void closeSocket(@Connection FluxCapacitor fluxCapacitor, String socketId,
                          @Optional(defaultValue = "NORMAL_CLOSURE") WebSocketCloseCode closeCode, @Optional String reason,
                          CompletionCallback<Void, Void> callback) {
    try {
      complete(fluxCapacitor.close(socketId, closeCode, reason), v -> Result.<Void, Void>builder().build(), callback);
    } catch (Throwable t) {
      callback.error(translate(t));
    }
  }

  /**
   * Closes every socket of the given type, on the path when one is given, in any of the groups when some are given.
   */
  public void bulkCloseSockets(@Connection FluxCapacitor fluxCapacitor, @Optional String path,
                               @Optional(defaultValue = "ALL") BroadcastSocketType socketType,
                               @Optional @NullSafe List<String> groups,
                               @Optional(defaultValue = "NORMAL_CLOSURE") WebSocketCloseCode closeCode,
                               @Optional String reason, CompletionCallback<Void, Void> callback) {
    Predicate<WebSocket> filter = socketType.asFilter().and(inGroups(groups))
        .and(socket -> path == null || path.equals(socket.getUri().getPath()));
    complete(fluxCapacitor.bulkCloseSockets(filter, closeCode, reason), v -> Result.<Void, Void>builder().build(), callback);
  }

  @Throws(GroupSubscriptionErrorProvider.class)
  public void subscribeGroups(@Connection FluxCapacitor fluxCapacitor, String socketId, List<String> groups) {
    // Runs synchronously: a failed lookup or subscription is thrown from the operation rather than
    // passed to a callback.
    fluxCapacitor.subscribeGroups(fluxCapacitor.lookupWebSocket(socketId), groups);
  }

  @Throws(GroupSubscriptionErrorProvider.class)
  public void unsubscribeGroups(@Connection FluxCapacitor fluxCapacitor, String socketId, List<String> groups) {
    fluxCapacitor.unsubscribeGroups(fluxCapacitor.lookupWebSocket(socketId), groups);
  }

  /**
   * A null or empty list matches every socket; otherwise a socket needs at least one group in
   * common, e.g. groups [a, b] match a socket in [b, c].
   */
  private static Predicate<WebSocket> inGroups(List<String> groups) {
    return socket -> groups == null || groups.isEmpty() || socket.getGroups().stream().anyMatch(groups::contains);
  }

  /**
   * The raw CompletionCallback and the Result cast let one helper serve callbacks of different
   * generic types; toResult shapes the completed value into the Result.
   */
  private static <T, R> void complete(CompletableFuture<T> future, java.util.function.Function<T, R> toResult,
                                      CompletionCallback callback) {
    future.whenComplete((value, e) -> {
      if (e != null) {
        // Failures of the future go through the same translation as synchronous ones.
        callback.error(translate(e));
      } else {
        callback.success((Result) toResult.apply(value));
      }
    });
  }

  private static Throwable unwrap(Throwable e) {
    // Loops to strip nested wrappers; a CompletionException with no cause is returned as it is.
    while (e instanceof CompletionException && e.getCause() != null) {
      e = e.getCause();
    }
    return e;
  }

  /**
   * Errors of the connector stay as they are; a refused handshake maps by its status, anything else is CONNECTIVITY.
   */
  private static Throwable translate(Throwable e) {
    Throwable cause = unwrap(e);
    if (cause instanceof ModuleException) {
      return cause;
    }
    // Falls back to toString so the ModuleException always has text.
    String message = cause.getMessage() != null ? cause.getMessage() : cause.toString();
    if (cause instanceof InvalidStatusCodeException) {
      // A status with no matching WsError becomes CONNECTIVITY.
      return new ModuleException(message, WsError.getErrorByCode(((InvalidStatusCodeException) cause).getStatusCode())
          .orElse(WsError.CONNECTIVITY), cause);
    }
    return new ModuleException(message, WsError.CONNECTIVITY, cause);
  }
}
