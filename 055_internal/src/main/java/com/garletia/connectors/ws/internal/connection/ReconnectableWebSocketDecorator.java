/*
 * Wraps a WebSocket so that reconnection swaps the underlying delegate while callers keep holding
 * the same decorator instance. Concurrent reconnect calls share one future, so only one retry
 * sequence runs. Sends and frame writes take the inherited socket lock and block until any
 * reconnection finishes, so they always use the current delegate.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.internal.util.RetryPolicyHelper;
import com.garletia.connectors.ws.internal.util.SynchronizedWebSocketDecorator;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.core.api.util.func.CheckedSupplier;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

/**
 * A decorator for {@link WebSocket} instances which adds the capability to reconnect without losing the original identity of the
 * connection.
 */
class ReconnectableWebSocketDecorator extends SynchronizedWebSocketDecorator {

  private final FluxCapacitor fluxCapacitor;
  /**
   * Non-null only while a reconnection is running, and read and written under socketLock.
   */
  private final AtomicReference<CompletableFuture<WebSocket>> ongoingReconnection = new AtomicReference<>(null);
  /**
   * Signalled, under socketLock, every time ongoingReconnection is cleared, on success or failure.
   */
  private final Condition reconnectionEnded = socketLock.newCondition();

  /**
   * Creates a new instance
   *
   * @param delegate the {@link WebSocket} being decorated
   */
  public ReconnectableWebSocketDecorator(WebSocket delegate, FluxCapacitor fluxCapacitor) {
    super(delegate);
    this.fluxCapacitor = fluxCapacitor;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CompletableFuture<Void> send(InputStream content, MediaType mediaType) {
    return reconnectionSafe(() -> super.send(content, mediaType));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CompletableFuture<Void> sendFrame(byte[] frameBytes) {
    return reconnectionSafe(() -> super.sendFrame(frameBytes));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CompletableFuture<WebSocket> reconnect(RetryPolicyTemplate retryPolicyTemplate, Scheduler scheduler) {
    // The delegate is unregistered and close listeners are notified before falling back to the
    // superclass reconnect.
    if (!delegate.supportsReconnection()) {
      // we invoke notifyClosed with the property `unregister` set to true because in this case we actually
      // want to remove the socket from the registry
      fluxCapacitor.notifyClosed(delegate, WebSocketCloseCode.PROTOCOL_ERROR, "", true);
      return super.reconnect(retryPolicyTemplate, scheduler);
    }

    CompletableFuture<WebSocket> f;
    // The check and the set happen under one lock, so a second concurrent caller gets the first
    // caller's future instead of starting another retry.
    socketLock.lock();
    try {
      f = ongoingReconnection.get();
      if (f != null) {
        return f;
      }

      f = new CompletableFuture<>();
      ongoingReconnection.set(f);

    } finally {
      socketLock.unlock();
    }

    final CompletableFuture<WebSocket> effectiveFuture = f;
    try {
      RetryPolicyHelper.reconnect(delegate, retryPolicyTemplate, scheduler)
          .whenComplete((newSocket, e) -> {
            // The delegate is swapped, the marker cleared and waiters signalled before the future
            // completes, so a waiting sender resumes on the new delegate. On failure newSocket is
            // null and the old delegate stays.
            socketLock.lock();
            try {
              if (newSocket != null) {
                delegate = newSocket;
              }
            } finally {
              ongoingReconnection.set(null);
              reconnectionEnded.signalAll();
              socketLock.unlock();
            }

            if (e != null) {
              effectiveFuture.completeExceptionally(e);
            } else {
              // Completes with this rather than newSocket, so the socket identity held by callers
              // and the registry is kept.
              effectiveFuture.complete(this);
            }
          });
    } catch (RuntimeException e) {
      socketLock.lock();
      try {
        ongoingReconnection.set(null);
        reconnectionEnded.signalAll();
      } finally {
        socketLock.unlock();
      }
      effectiveFuture.completeExceptionally(e);
    }

    return effectiveFuture;
  }

  /**
   * Must be called with socketLock held. await releases the lock while waiting, which lets the
   * completion callback take it, and the loop re-checks after each wakeup. An interrupt becomes
   * IllegalStateException.
   */
  private void awaitReconnection() {
    try {
      while (ongoingReconnection.get() != null) {
        reconnectionEnded.await();
      }
    } catch (InterruptedException e) {
      throw new IllegalStateException(String.format("Socket '%s' Interrupted while waiting for reconnection to finish", getId()),
                                      e);
    }
  }

  /**
   * Holds the lock for the whole action, so sends are serialized with one another and never
   * interleave with a delegate swap.
   */
  private <T> T reconnectionSafe(CheckedSupplier<T> action) {
    socketLock.lock();
    try {
      awaitReconnection();
      return action.get();
    } finally {
      socketLock.unlock();
    }
  }
}
